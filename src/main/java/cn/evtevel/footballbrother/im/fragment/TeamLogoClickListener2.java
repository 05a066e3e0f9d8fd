package cn.evtevel.footballbrother.im.fragment;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.easemob.EMCallBack;

/**
 * Answers the chat sign-out started from the settings page: on success the main screen closes and
 * the login screen opens (LogoutRunnable); on failure the dialog closes with a message.
 */
class TeamLogoClickListener2 implements EMCallBack {
	final SettingsFragment fragment;
	private final ProgressDialog progressDialog;

	TeamLogoClickListener2(SettingsFragment fragment, ProgressDialog progressDialog) {
		this.fragment = fragment;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onSuccess() {
		fragment.getActivity().runOnUiThread(new LogoutRunnable(this, progressDialog));
	}

	@Override
	public void onError(int code, final String message) {
		fragment.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				progressDialog.dismiss();
				Toast.makeText(fragment.getActivity(), "退出失败：" + message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void onProgress(int progress, String status) {
	}
}
