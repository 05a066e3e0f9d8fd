/*
 * Callback for navigation engine start-up. Of its three events only success has an effect, which
 * is to set the place detail activity's isRefreshing flag to true.
 */
package cn.evtevel.footballbrother.activity;

import com.baidu.navisdk.BNaviEngineManager.NaviEngineInitListener;

class NaviEngineInitCallback implements NaviEngineInitListener {
	final MyPlaceDetailActivity activity;

	NaviEngineInitCallback(MyPlaceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void engineInitStart() {

	}

	@Override
	public void engineInitSuccess() {
		//导航引擎初始化是异步的，以这个标志来识别引擎是否初始化成功
		activity.isRefreshing = true;
	}

	@Override
	public void engineInitFail() {

	}

}
