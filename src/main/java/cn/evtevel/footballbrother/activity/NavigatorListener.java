/*
 * Receives route guidance events from the Baidu navigation SDK for the navigator activity, and all
 * but two of the callbacks are empty. When navigation starts it closes the SDK's wait progress
 * dialog. A page jump of type 1 or 2 finishes the activity.
 */
package cn.evtevel.footballbrother.activity;

import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.model.datastruct.LocData;
import com.baidu.navisdk.model.datastruct.SensorData;
import com.baidu.navisdk.ui.routeguide.IBNavigatorListener;

class NavigatorListener implements IBNavigatorListener{
	final BNavigatorActivity activity;

	NavigatorListener(BNavigatorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void notifyGPSStatusData(int arg0) {
	}

	@Override
	public void notifyLoacteData(LocData arg0) {
	}

	@Override
	public void notifyNmeaData(String arg0) {
	}

	@Override
	public void notifySensorData(SensorData arg0) {
	}

	@Override
	public void notifyStartNav() {
		BaiduNaviManager.getInstance().dismissWaitProgressDialog();
	}

	@Override
	public void notifyViewModeChanged(int arg0) {
	}

	@Override
	public void onPageJump(int pageType, Object arg1) {
		// Any other page type is ignored, and the navigator stays open.
		if (1 == pageType) {
			activity.finish();
		} else if (2 == pageType) {
			activity.finish();
		}
	}

	@Override
	public void onYawingRequestStart() {
	}

	@Override
	public void onYawingRequestSuccess() {
	}
}
