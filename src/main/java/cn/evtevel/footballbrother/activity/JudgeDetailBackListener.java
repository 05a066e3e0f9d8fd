/*
 * Click handler that delegates to JudgeDetailActivity.back() instead of calling finish itself.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class JudgeDetailBackListener implements View.OnClickListener {

	final JudgeDetailActivity activity;

	JudgeDetailBackListener(JudgeDetailActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.back();
	}
}
