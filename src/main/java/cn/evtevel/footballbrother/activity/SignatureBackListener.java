/*
 * Back button listener for the signature screen; a click simply finishes that activity.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class SignatureBackListener implements android.view.View.OnClickListener {
	final SignatureActivity activity;

	SignatureBackListener(SignatureActivity signatureactivity) {
		activity = signatureactivity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
