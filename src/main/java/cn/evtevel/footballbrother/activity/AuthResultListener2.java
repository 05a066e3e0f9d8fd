/*
 * Receives the Baidu LBS authorization result for PlaceDetailActivity and ignores it, discarding
 * both the status and the message.
 */
package cn.evtevel.footballbrother.activity;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;

class AuthResultListener2 implements LBSAuthManagerListener {
	final PlaceDetailActivity activity;

	AuthResultListener2(PlaceDetailActivity placeDetailActivity) {
		this.activity = placeDetailActivity;
	}

	public void onAuthResult(int status, String msg) {
	}
}
