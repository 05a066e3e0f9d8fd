/*
 * Once the map has loaded, parses the activity's longitude and latitude strings and passes them to
 * showLocation.
 */
package cn.evtevel.footballbrother.activity;

import com.baidu.mapapi.map.BaiduMap.OnMapLoadedCallback;

class NearbyAreaMapLoadedCallback implements OnMapLoadedCallback {
	
	final NearbyAreaDetailActivity activity;
	
	NearbyAreaMapLoadedCallback(NearbyAreaDetailActivity activity){
		this.activity=activity;
	}

	@Override
	public void onMapLoaded() {
		double longitudeInner = 0;
		double latitudeInner = 0;
		try {
			longitudeInner = Double.parseDouble(activity.longitude);
			latitudeInner = Double.parseDouble(activity.latitude);
		} catch (Exception e) {
		}
		// A parse failure leaves both values at zero, and a zero in either one skips showing the
		// location.
		if (longitudeInner != 0 && latitudeInner != 0) {
			activity.showLocation(longitudeInner, latitudeInner);
		}
	}

}
