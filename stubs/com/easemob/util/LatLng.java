// Stand-in for the EaseMob chat SDK 2.x (com.easemob): keeps contacts, groups and messages in memory; not the vendor's code.
package com.easemob.util;

public class LatLng {

	public double latitude;
	public double longitude;

	public LatLng(double lat, double lng) {
		latitude = lat;
		longitude = lng;
	}
}
