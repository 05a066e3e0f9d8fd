/*
 * Click handler that finishes GameConsultActivity when its back control is tapped.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class GameConsultBackListener implements View.OnClickListener {

	final GameConsultActivity activity;

	GameConsultBackListener(GameConsultActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.finish();
	}
}
