/*
 * Timer task that logs the remaining seconds and posts message 1 to the button's handler, which
 * applies the tick on the handler's own thread.
 */
package cn.evtevel.footballbrother.widget;

import android.util.Log;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
	final TimeButton button;

	CountdownTask(final TimeButton button) {
		this.button = button;
	}

	@Override
	public void run() {
		Log.e("TimeButton", "" + (button.remainingMillis / 1000));
		button.handler.sendEmptyMessage(1);
	}
}
