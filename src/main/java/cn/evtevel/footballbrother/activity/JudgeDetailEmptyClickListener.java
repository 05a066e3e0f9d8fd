/*
 * Click handler for JudgeDetailActivity whose onClick does nothing at all.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class JudgeDetailEmptyClickListener implements View.OnClickListener {

	final JudgeDetailActivity activity;

	JudgeDetailEmptyClickListener(JudgeDetailActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
	}
}
