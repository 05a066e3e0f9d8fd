/*
 * Click handler that calls back() on the nearby-people activity it was built with, whichever view
 * was clicked.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final NearByPeopleActivity activity;

	BackClickListener(NearByPeopleActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.back();
	}
}
