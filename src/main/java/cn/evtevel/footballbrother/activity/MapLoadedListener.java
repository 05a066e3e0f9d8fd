/*
 * When the map reports it has loaded, parses a longitude and a latitude and passes them to
 * BookingActivity.showLocation.
 */
package cn.evtevel.footballbrother.activity;

import com.baidu.mapapi.map.BaiduMap;

/**
 * 地图加载监听
 */
class MapLoadedListener implements BaiduMap.OnMapLoadedCallback {

	MapLoadedListener(BookingActivity bookingactivity) {
		super();
		activity = bookingactivity;
	}

	@Override
	public void onMapLoaded() {
		double lon = 0.0D;
		double lat = 0.0D;
		try {
			lon = Double.parseDouble("");
			lat = Double.parseDouble("");
		} catch (Exception e) {
		}
		// A parse failure is swallowed and leaves 0.0, so showLocation runs only when both values
		// parsed to nonzero numbers.
		if (lat != 0.0D && lon != 0.0D) {
			activity.showLocation(lon, lat);
		}
	}

	final BookingActivity activity;
}
