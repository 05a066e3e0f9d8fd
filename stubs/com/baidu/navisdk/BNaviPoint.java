// Stand-in for the old Baidu Navi SDK (com.baidu.navisdk): there is no navigation engine; not the vendor's code.
package com.baidu.navisdk;

public class BNaviPoint {

	public enum CoordinateType {
		BD09_MC
	}

	private final double longitude;
	private final double latitude;
	private final String name;
	private final CoordinateType coordinateType;

	/** Longitude comes first. */
	public BNaviPoint(double longitude, double latitude, String name, CoordinateType type) {
		this.longitude = longitude;
		this.latitude = latitude;
		this.name = name;
		this.coordinateType = type;
	}

	/** Test hook. */
	public double getLongitude() {
		return longitude;
	}

	/** Test hook. */
	public double getLatitude() {
		return latitude;
	}

	/** Test hook. */
	public String getName() {
		return name;
	}
}
