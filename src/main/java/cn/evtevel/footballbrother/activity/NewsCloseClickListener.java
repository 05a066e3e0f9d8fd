/*
 * Click handler that finishes the news detail activity, closing the screen whichever view was
 * clicked.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class NewsCloseClickListener implements View.OnClickListener {
	final NewsDetailActivity activity;

	NewsCloseClickListener(NewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
