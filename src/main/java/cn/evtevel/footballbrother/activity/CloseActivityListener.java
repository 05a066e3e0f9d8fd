/*
 * Click handler that finishes the team activity, closing that screen whichever view was clicked.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class CloseActivityListener implements View.OnClickListener {
	final MyTeamActivity activity;

	CloseActivityListener(MyTeamActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
