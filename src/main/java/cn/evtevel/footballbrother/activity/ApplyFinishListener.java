/*
 * Click listener that ends the held apply-for-fight screen by calling finish when its view is
 * clicked.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class ApplyFinishListener implements View.OnClickListener {
	final ApplyForFightActivity activity;

	ApplyFinishListener(ApplyForFightActivity applyforfightactivity) {
		activity = applyforfightactivity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
