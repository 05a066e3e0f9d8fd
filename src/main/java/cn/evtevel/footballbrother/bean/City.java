package cn.evtevel.footballbrother.bean;

/**
 * A province, city or county of the region tree (kept with KJDB): parent_id is the city_id of the
 * region it lies in.
 */
public class City {

	private int city_id;
	private int parent_id;
	private String name;

	public int getCity_id() {
		return city_id;
	}

	public void setCity_id(int city_id) {
		this.city_id = city_id;
	}

	public int getParent_id() {
		return parent_id;
	}

	public void setParent_id(int parent_id) {
		this.parent_id = parent_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
