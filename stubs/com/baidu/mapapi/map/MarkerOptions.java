// Stand-in for the Baidu map SDK (com.baidu.mapapi): a plain View and a map model that keeps its markers; renders nothing; not the vendor's code.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {

	private LatLng position;
	private BitmapDescriptor icon;
	private Bundle extraInfo;

	public MarkerOptions position(LatLng p) {
		position = p;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor b) {
		icon = b;
		return this;
	}

	public MarkerOptions extraInfo(Bundle b) {
		extraInfo = b;
		return this;
	}

	@Override
	Overlay createOverlay() {
		Marker marker = new Marker(position, icon);
		marker.extraInfo = extraInfo;
		return marker;
	}
}
