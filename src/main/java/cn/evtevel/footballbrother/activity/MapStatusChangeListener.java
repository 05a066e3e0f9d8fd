/*
 * Receives the map's status-change callbacks for BookingActivity. Each of the three callbacks has
 * an empty body, so registering this listener leaves the map and the screen unchanged.
 */
package cn.evtevel.footballbrother.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

/**
 * 地图状态改变监听--预留的方法，暂时什么都不做
 */
class MapStatusChangeListener implements BaiduMap.OnMapStatusChangeListener {

	final BookingActivity activity;

	MapStatusChangeListener(BookingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMapStatusChangeStart(MapStatus status) {
	}

	@Override
	public void onMapStatusChange(MapStatus status) {
	}

	@Override
	public void onMapStatusChangeFinish(MapStatus status) {
	}
}
