// Stand-in for the old Baidu Navi SDK (com.baidu.navisdk): there is no navigation engine; not the vendor's code.
package com.baidu.navisdk.ui.routeguide;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.nplatform.comapi.map.MapGLSurfaceView;

/** No guidance runs: init returns a plain frame holding the map view; back leaves the page (page jump 1). */
public class BNavigator {

	private static BNavigator instance;

	private IBNavigatorListener listener;

	public static synchronized BNavigator getInstance() {
		if (instance == null) {
			instance = new BNavigator();
		}
		return instance;
	}

	public static synchronized void destory() {
		instance = null;
	}

	public View init(Activity a, Bundle extras, MapGLSurfaceView mapView) {
		FrameLayout frame = new FrameLayout(a);
		if (mapView != null && mapView.getParent() == null) {
			frame.addView(mapView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
		return frame;
	}

	public void setListener(IBNavigatorListener l) {
		listener = l;
	}

	public void startNav() {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void onBackPressed() {
		if (listener != null) {
			listener.onPageJump(1, null);
		}
	}

	public void onConfigurationChanged(Configuration c) {
	}
}
