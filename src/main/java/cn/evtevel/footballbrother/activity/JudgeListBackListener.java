/*
 * Click handler that delegates to JudgeListActivity.back() instead of finishing directly.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class JudgeListBackListener implements View.OnClickListener {

	final JudgeListActivity activity;

	JudgeListBackListener(JudgeListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.back();
	}
}
