/*
 * Click handler that finishes GameResultActivity, returning to the screen that started it.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class GameResultBackListener implements View.OnClickListener {

	final GameResultActivity activity;

	GameResultBackListener(GameResultActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.finish();
	}
}
