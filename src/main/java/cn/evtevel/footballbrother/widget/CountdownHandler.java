/*
 * Applies one countdown tick per message to a TimeButton's text and remaining time.
 */
package cn.evtevel.footballbrother.widget;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
	final TimeButton button;

	CountdownHandler(final TimeButton button) {
		this.button = button;
	}
	
	@Override
	public void handleMessage(Message msg) {
		button.setText(button.remainingMillis / 1000 + button.suffix);// 显示倒计时到按钮
		button.remainingMillis -= 1000; // 每过一秒，减去1000毫秒
		// Starting from 2000 ms, the ticks show 2 and then 1; next 0 is shown, the time drops to
		// -1000, and endText replaces it at once.
		if (button.remainingMillis < 0) { // 当剩余时间小于0
			button.setEnabled(true);// 设置为可点击
			button.setText(button.endText);// 显示默认提示文本
			button.finishCountdown();
		}
	}
}
