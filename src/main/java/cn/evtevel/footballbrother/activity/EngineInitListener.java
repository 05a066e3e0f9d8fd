/*
 * Sets PlaceDetailActivity.initFlag to true when the Baidu navigation engine finishes
 * initializing. The start and failure callbacks do nothing.
 */
package cn.evtevel.footballbrother.activity;

import com.baidu.navisdk.BNaviEngineManager;

class EngineInitListener implements BNaviEngineManager.NaviEngineInitListener {
	final PlaceDetailActivity activity;

	EngineInitListener(PlaceDetailActivity placeDetailActivity) {
		this.activity = placeDetailActivity;
	}

	public void engineInitSuccess() {
		activity.initFlag = true;
	}

	public void engineInitStart() {
	}

	/**
	 * On failure, initFlag keeps whatever value it already had.
	 */
	public void engineInitFail() {
	}

}
