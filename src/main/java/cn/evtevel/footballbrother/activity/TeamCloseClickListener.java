/*
 * Click handler that finishes NowBelongTeamActivity, closing that screen on any click.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class TeamCloseClickListener implements View.OnClickListener {
	final NowBelongTeamActivity activity;

	TeamCloseClickListener(NowBelongTeamActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
