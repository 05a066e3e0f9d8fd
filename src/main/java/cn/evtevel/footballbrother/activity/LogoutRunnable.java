/*
 * Runs on the UI thread after a successful logout: starts the login screen, finishes all tracked
 * activities, then closes the password screen.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;

import cn.evtevel.footballbrother.manager.ActivityCollector;

class LogoutRunnable implements Runnable {
	final EaseLogoutCallback callback;

	LogoutRunnable(EaseLogoutCallback easelogoutcallback) {
		callback = easelogoutcallback;
	}

	@Override
	public void run() {
		callback.activity.startActivity(new Intent(callback.activity, LoginActivity.class));
		ActivityCollector.getInstance().finishAll();
		callback.activity.finish();
	}
}
