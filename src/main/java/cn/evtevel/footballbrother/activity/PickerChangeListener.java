/*
 * Sends message 1 to the registration screen's timerHandler on each range change. arg1 is 2 when
 * fromValue < toValue (for example, 3 to 5) and 1 otherwise, including when the values are equal.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Message;

import cn.evtevel.footballbrother.widget.RangeChangeListener;

class PickerChangeListener implements RangeChangeListener {
	final NewRegistActivity activity;

	PickerChangeListener(NewRegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRangeChanged(int value1, int fromValue, int value2,
			int toValue) {
		// 2 hides the content layout, 1 shows it
		int isUpOrDown = fromValue < toValue ? 2 : 1;
		Message msg = new Message();
		msg.what = 1;
		msg.arg1 = isUpOrDown;
		activity.timerHandler.sendMessage(msg);
	}

}
