// Stand-in for the Baidu map SDK (com.baidu.mapapi): a plain View and a map model that keeps its markers; renders nothing; not the vendor's code.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {

	private final LatLng position;
	private final BitmapDescriptor icon;

	Marker(LatLng position, BitmapDescriptor icon) {
		this.position = position;
		this.icon = icon;
	}

	/** Test hook: where the marker sits. */
	public LatLng getPosition() {
		return position;
	}

	/** Test hook: the marker's icon. */
	public BitmapDescriptor getIcon() {
		return icon;
	}
}
