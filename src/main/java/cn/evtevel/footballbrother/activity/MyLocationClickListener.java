/*
 * Receives taps on the my-location marker and returns false without touching BookingActivity, so
 * the tap is not reported as handled.
 */
package cn.evtevel.footballbrother.activity;

import com.baidu.mapapi.map.BaiduMap;

/**
 * 我的位置点击监听--预留的方法，暂时什么都不做
 * 
 * 
 */
class MyLocationClickListener implements BaiduMap.OnMyLocationClickListener {

	MyLocationClickListener(BookingActivity bookingactivity) {
		super();
		activity = bookingactivity;
	}

	@Override
	public boolean onMyLocationClick() {
		return false;
	}

	final BookingActivity activity;
}
