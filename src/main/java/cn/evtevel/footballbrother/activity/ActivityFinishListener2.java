/*
 * Click listener that closes the password-change screen it was built with by calling finish on it.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class ActivityFinishListener2 implements View.OnClickListener {
	final RenamePasswordActivity activity;

	ActivityFinishListener2(RenamePasswordActivity renamepasswordactivity) {
		activity = renamepasswordactivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
