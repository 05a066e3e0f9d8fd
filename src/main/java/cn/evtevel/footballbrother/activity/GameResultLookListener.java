/*
 * Click handler on GameResultActivity that starts LookResultActivity with no extras. The current
 * screen is not finished.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;

class GameResultLookListener implements View.OnClickListener {

	final GameResultActivity activity;

	GameResultLookListener(GameResultActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Intent intent = new Intent(this.activity, LookResultActivity.class);
		this.activity.startActivity(intent);
	}
}
