/*
 * Navigation engine init listener that sets the activity's loaded flag to true once the engine
 * initialises successfully. The start and failure callbacks change nothing.
 */
package cn.evtevel.footballbrother.activity;

import com.baidu.navisdk.BNaviEngineManager.NaviEngineInitListener;

class NearbyAreaNaviInitListener implements NaviEngineInitListener {
	final NearbyAreaDetailActivity activity;
	
	NearbyAreaNaviInitListener(NearbyAreaDetailActivity activity){
		this.activity=activity;
	}

	@Override
	public void engineInitSuccess() {
		activity.loaded=true;
	}

	@Override
	public void engineInitStart() {
		//nothing
	}

	@Override
	public void engineInitFail() {
		//nothing
	}

}
