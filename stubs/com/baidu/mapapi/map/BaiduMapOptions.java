// Stand-in for the Baidu map SDK (com.baidu.mapapi): a plain View and a map model that keeps its markers; renders nothing; not the vendor's code.
package com.baidu.mapapi.map;

public class BaiduMapOptions {

	boolean zoomControlsEnabled = true;
	boolean scaleControlEnabled = true;
	MapStatus mapStatus;

	public BaiduMapOptions zoomControlsEnabled(boolean b) {
		zoomControlsEnabled = b;
		return this;
	}

	public BaiduMapOptions scaleControlEnabled(boolean b) {
		scaleControlEnabled = b;
		return this;
	}

	public BaiduMapOptions mapStatus(MapStatus s) {
		mapStatus = s;
		return this;
	}
}
