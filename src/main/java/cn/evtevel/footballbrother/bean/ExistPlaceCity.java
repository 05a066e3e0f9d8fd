package cn.evtevel.footballbrother.bean;

import com.easemob.util.HanziToPinyin;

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

	/** The stored letter; when none was stored (BookingActivity stores none), the first letter of the name's pinyin. */
	public String getFirstLetter() {
		if (firstLetter == null && cityName != null && cityName.length() > 0) {
			return HanziToPinyin.getInstance().get(cityName.substring(0, 1)).get(0).target.substring(0, 1).toUpperCase();
		}
		return firstLetter;
	}

	public void setFirstLetter(String firstLetter) {
		this.firstLetter = firstLetter;
	}

	@Override
	public int compareTo(ExistPlaceCity another) {
		return String.valueOf(getFirstLetter()).compareTo(String.valueOf(another.getFirstLetter()));
	}
}
