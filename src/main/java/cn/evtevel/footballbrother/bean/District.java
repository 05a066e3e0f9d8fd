package cn.evtevel.footballbrother.bean;

/** A district of a city, as offered in the pitch list's district spinner. */
public class District {

	private String districtId;
	private String districtName;
	private String cityId;

	public String getDistrictId() {
		return districtId;
	}

	public void setDistrictId(String districtId) {
		this.districtId = districtId;
	}

	public String getDistrictName() {
		return districtName;
	}

	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
}
