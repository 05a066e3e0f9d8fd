/*
 * Main-thread handler for UpdateUserInfoThread's messages: every message first closes the progress
 * dialog, then 101 shows a retry toast and 99 passes the server's data string to saveAndFinish.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class DetailMessageHandler extends Handler {
	final MyDetailMessageActivity activity;

	DetailMessageHandler(MyDetailMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// 关闭progressDialog
		activity.progressDialog.dismiss();

		// 上报失败
		if (msg.what == 101) {
			// A duration of 0 is Toast.LENGTH_SHORT.
			Toast.makeText(activity, "修改失败，请重试", 0).show();
		} else if (msg.what == 99) {
			String data = (String) msg.obj;
			activity.saveAndFinish(data);
		}
	}
}
