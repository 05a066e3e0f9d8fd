// Stand-in for the Baidu location SDK (com.baidu.location): delivers one fixed location set by system properties; not the vendor's code.
package com.baidu.location;

public class BDLocation {

	private final double latitude;
	private final double longitude;
	private final float radius;
	private final String city;
	private final String cityCode;
	private final String province;
	private final String district;

	/**
	 * Values are fixed here with no setters, unlike the SDK's BDLocation, which has a public
	 * constructor and setters.
	 */
	BDLocation(double latitude, double longitude, float radius, String city, String cityCode, String province,
			String district) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
		this.city = city;
		this.cityCode = cityCode;
		this.province = province;
		this.district = district;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public float getRadius() {
		return radius;
	}

	public String getCity() {
		return city;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getProvince() {
		return province;
	}

	public String getDistrict() {
		return district;
	}
}
