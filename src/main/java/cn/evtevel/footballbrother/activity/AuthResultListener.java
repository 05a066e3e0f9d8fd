/*
 * Receives the result of the location SDK's authorization check for the place detail screen and
 * ignores both the status and the message.
 */
package cn.evtevel.footballbrother.activity;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;

class AuthResultListener implements LBSAuthManagerListener {
	final MyPlaceDetailActivity activity;

	AuthResultListener(MyPlaceDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 *  鉴权结果回调函数，未做处理
	 */    

@Override
public void onAuthResult(int status, String message) {

}
}
