// Stand-in for the old Baidu Navi SDK (com.baidu.navisdk): there is no navigation engine; not the vendor's code.
package com.baidu.navisdk.ui.widget;

import android.app.Activity;

import java.util.Observable;
import java.util.Observer;

/** Route planning never runs, so update() is never called by the stand-in. */
public class RoutePlanObserver implements Observer {

	public interface IJumpToDownloadListener {
		void onJumpToDownloadOfflineData();
	}

	public RoutePlanObserver(Activity a, IJumpToDownloadListener l) {
	}

	@Override
	public void update(Observable o, Object arg) {
	}
}
