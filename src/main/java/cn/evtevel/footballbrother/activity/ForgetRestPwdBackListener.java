/*
 * Click handler that finishes ForgetRestPwdActivity, so its back control closes the reset screen.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class ForgetRestPwdBackListener implements View.OnClickListener {

	final ForgetRestPwdActivity activity;

	ForgetRestPwdBackListener(ForgetRestPwdActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.finish();
	}
}
