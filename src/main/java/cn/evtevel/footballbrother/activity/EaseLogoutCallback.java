/*
 * Easemob logout callback held by the password screen. Both outcomes end the same way: open the
 * login screen, finish every collected activity and close this one; success first hops to the UI
 * thread through LogoutRunnable.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;

import cn.evtevel.footballbrother.manager.ActivityCollector;

import com.easemob.EMCallBack;

class EaseLogoutCallback implements EMCallBack {
	final RenamePasswordActivity activity;

	EaseLogoutCallback(RenamePasswordActivity renamepasswordactivity) {
		activity = renamepasswordactivity;
	}

	@Override
	public void onError(int arg0, String arg1) {
		activity.startActivity(new Intent(activity, LoginActivity.class));
		ActivityCollector.getInstance().finishAll();
		activity.finish();
	}

	@Override
	public void onProgress(int arg0, String arg1) {
	}

	@Override
	public void onSuccess() {
		activity.runOnUiThread(new LogoutRunnable(this));
	}
}
