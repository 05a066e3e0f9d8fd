/*
 * Finishes RealTimeNewsDetailActivity when the view it is registered on is clicked, returning to
 * the previous screen.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class RealTimeNewsDetailBackClickListener implements View.OnClickListener {
	final RealTimeNewsDetailActivity activity ;
	RealTimeNewsDetailBackClickListener(final RealTimeNewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
