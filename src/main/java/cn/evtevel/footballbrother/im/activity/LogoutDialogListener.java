package cn.evtevel.footballbrother.im.activity;

import android.app.ProgressDialog;
import android.view.View;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.application.BaseApplication;

import com.easemob.EMCallBack;

/**
 * OK in the settings' logout dialog: tells the server (LogoutRunnable), logs out of the chat
 * service, then opens the login screen (LogoutRedirectRunnable), whether or not the chat logout
 * went through.
 */
class LogoutDialogListener implements View.OnClickListener, EMCallBack {
	final MySettingActivity activity;
	private ProgressDialog dialog;

	LogoutDialogListener(MySettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hideDialog();
		dialog = new ProgressDialog(activity.act);
		dialog.setMessage(activity.getString(R.string.Are_logged_out));
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		new Thread(new LogoutRunnable(activity)).start();
		BaseApplication.getInstance().logout(this);
	}

	@Override
	public void onSuccess() {
		activity.runOnUiThread(new LogoutRedirectRunnable(this, dialog));
	}

	@Override
	public void onError(int code, String message) {
		activity.runOnUiThread(new LogoutRedirectRunnable(this, dialog));
	}

	@Override
	public void onProgress(int progress, String status) {
	}
}
