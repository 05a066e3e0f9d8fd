/*
 * Turns scroll changes into form visibility messages for RegistActivity's uiHandler, always with
 * what 1. arg1 is 2 when the top offset shrinks, for example from 120 to 80, and 1 otherwise,
 * including no change.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Message;

import cn.evtevel.footballbrother.widget.RangeChangeListener;

class RegistScrollListener implements RangeChangeListener {
	final RegistActivity activity;
	RegistScrollListener(final RegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRangeChanged(
			int leftValue, 
			int topValue, 
			int oldLeftValue,
			int oldTopValue) {
		int value = 1;
        if (topValue < oldTopValue) {      
        	value = 2;
        }
        
        Message message = new Message();
        message.what = 1;
        message.arg1 = value;
        activity.uiHandler.sendMessage(message);
	}
}
