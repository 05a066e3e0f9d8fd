/*
 * Receives the result of a profile edit on the main thread and always closes the progress dialog
 * first. A what of 101 shows a failure toast, 99 shows a success toast and saves the user info,
 * and any other code only closes the dialog.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class RegistDetailMessageHandler extends Handler {
	final RegistDetailMessageActivity activity;
	RegistDetailMessageHandler(final RegistDetailMessageActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleMessage(final Message msg) {
		activity.progressDialog.dismiss();
		if (msg.what == 101) {
			Toast.makeText(activity, "修改失败，请重试", Toast.LENGTH_SHORT).show();
		} else if (msg.what == 99) {
			Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
			activity.saveUserInfo();
		}
	}
}
