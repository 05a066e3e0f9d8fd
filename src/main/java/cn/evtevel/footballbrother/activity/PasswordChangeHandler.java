/*
 * Receives the password-change result on the handler's thread, hides the progress dialog and shows
 * a toast. A message whose what is ERROR fails outright; otherwise obj holds the server retcode,
 * where 00 means success and triggers logout, 03 means a wrong old password, and anything else
 * fails.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.evtevel.footballbrother.utils.ViewUtils;

class PasswordChangeHandler extends Handler {
	final RenamePasswordActivity activity;

	PasswordChangeHandler(RenamePasswordActivity renamepasswordactivity) {
		activity = renamepasswordactivity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.progressDialog.dismiss();
		String retcode = (String) msg.obj;
		if (msg.what == RenamePasswordActivity.ERROR) {
			Toast.makeText(ViewUtils.getContext(), "修改失败，请重试",
					0).show();
		} else if ("00".equals(retcode)) {
			Toast.makeText(ViewUtils.getContext(), "修改成功",
					0).show();
			activity.logout();
		} else if ("03".equals(retcode)) {
			Toast.makeText(ViewUtils.getContext(), "旧密码错误，请重试",
					0).show();
		} else {
			Toast.makeText(ViewUtils.getContext(), "修改失败，请重试",
					0).show();
		}
	}
}
