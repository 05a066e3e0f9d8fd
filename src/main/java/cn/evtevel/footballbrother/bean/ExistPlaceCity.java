package cn.evtevel.footballbrother.bean;

import java.io.Serializable;

/** A city where pitches can be booked, sorted by the first letter of its name. */
public class ExistPlaceCity implements Comparable<ExistPlaceCity>, Serializable {
	private String cityId;
	private String cityName;
	private String firstLetter;

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getFirstLetter() {
		return firstLetter;
	}

	public void setFirstLetter(String firstLetter) {
		this.firstLetter = firstLetter;
	}

	@Override
	public int compareTo(ExistPlaceCity another) {
		return String.valueOf(firstLetter).compareTo(String.valueOf(another.firstLetter));
	}
}
