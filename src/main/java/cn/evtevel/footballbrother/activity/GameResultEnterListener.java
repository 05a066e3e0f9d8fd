/*
 * Click handler on GameResultActivity that starts EnterResultActivity with no extras. The result
 * screen stays on the back stack.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;

class GameResultEnterListener implements View.OnClickListener {

	final GameResultActivity activity;

	GameResultEnterListener(GameResultActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Intent intent = new Intent(this.activity, EnterResultActivity.class);
		this.activity.startActivity(intent);
	}
}
