/*
 * Click handler that also finishes GameConsultActivity, behaving exactly like the back listener.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class GameConsultCloseListener implements View.OnClickListener {

	final GameConsultActivity activity;

	GameConsultCloseListener(GameConsultActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.finish();
	}
}
