// Stand-in for the old Baidu Navi SDK (com.baidu.navisdk): there is no navigation engine; not the vendor's code.
package com.baidu.navisdk;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;
import com.baidu.nplatform.comapi.map.MapGLSurfaceView;

public class BaiduNaviManager {

	public interface OnStartNavigationListener {
		void onJumpToNavigator(Bundle configParams);

		void onJumpToDownloader();
	}

	private static final BaiduNaviManager instance = new BaiduNaviManager();

	public static BaiduNaviManager getInstance() {
		return instance;
	}

	/** There is no engine to load: reports start, then failure. The auth listener is not called. */
	public void initEngine(Activity a, String sdcardRoot, BNaviEngineManager.NaviEngineInitListener l,
			LBSAuthManagerListener auth) {
		if (l != null) {
			l.engineInitStart();
			l.engineInitFail();
		}
	}

	/** Navigation cannot start: returns false and calls nothing. */
	public boolean launchNavigator(Activity a, BNaviPoint start, BNaviPoint end, int mode, boolean realGps,
			int strategy, OnStartNavigationListener l) {
		return false;
	}

	public MapGLSurfaceView createNMapView(Activity a) {
		return new MapGLSurfaceView(a);
	}

	public void destroyNMapView() {
	}

	public void dismissWaitProgressDialog() {
	}
}
