package cn.evtevel.footballbrother.im.activity;

import android.content.Intent;
import android.os.SystemClock;

import cn.evtevel.footballbrother.guarde.GuardeActivity;

/**
 * Runs behind the splash: stores the first-page pictures, keeps the splash up for its duration,
 * then opens the guide on a first launch and the main screen afterwards.
 */
class StartupTask implements Runnable {
	final SplashActivity activity;

	StartupTask(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		long start = SystemClock.uptimeMillis();
		activity.loadFirstPageImages();
		long left = SplashActivity.splashDurationMs - (SystemClock.uptimeMillis() - start);
		if (left > 0) {
			SystemClock.sleep(left);
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Class<?> next = activity.isFirstLaunch ? GuardeActivity.class : NewMainActivity.class;
				activity.startActivity(new Intent(activity, next));
				activity.finish();
			}
		});
	}
}
