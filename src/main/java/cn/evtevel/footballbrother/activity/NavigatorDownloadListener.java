/*
 * Route-plan observer for the jump-to-offline-download event; its callback is empty, so the event
 * has no effect.
 */
package cn.evtevel.footballbrother.activity;

import com.baidu.navisdk.ui.widget.RoutePlanObserver;

class NavigatorDownloadListener implements RoutePlanObserver.IJumpToDownloadListener {
	final BNavigatorActivity activity;

	NavigatorDownloadListener(BNavigatorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJumpToDownloadOfflineData() {

	}

}
