/*
 * On click, shows a modal progress dialog stored on the activity and starts NickUpdateRunnable on
 * a new thread. The success or failure runnable that follows dismisses the dialog.
 */
package cn.evtevel.footballbrother.im.activity;

import android.app.ProgressDialog;
import android.view.View;

class NickUpdateClickListener implements View.OnClickListener {
	final OfflinePushNickActivity activity;

	NickUpdateClickListener(OfflinePushNickActivity offlinePushNickActivity) {
		this.activity = offlinePushNickActivity;
	}

	@Override
	public void onClick(View v) {
		// 修改昵称
		activity.progressDialog = ProgressDialog.show(activity,
				"update nickname...", "waiting...");
		new Thread(new NickUpdateRunnable(this)).start();
	}
}
