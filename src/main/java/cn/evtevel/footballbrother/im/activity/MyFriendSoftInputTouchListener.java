/*
 * Hides the soft keyboard when MyFriendActivity's screen is touched, unless the window's soft
 * input mode equals SOFT_INPUT_STATE_HIDDEN or nothing has focus. The window and focus come from
 * the static MyFriendActivity.act, while the input manager comes from the stored activity.
 */
package cn.evtevel.footballbrother.im.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

class MyFriendSoftInputTouchListener implements OnTouchListener {

	/**
	 * 幕后声明外部类成员变量
	 */
	final MyFriendActivity activity;

	/**
	 * 仅仅是一个内部类的构造方法为幕后的成员变量赋值
	 */
	MyFriendSoftInputTouchListener(MyFriendActivity instance) {
		this.activity = instance;
	}

	/**
	 * 真正的触屏处理事件 根据需要重写（增强）
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (MyFriendActivity.act.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (MyFriendActivity.act.getCurrentFocus() != null)
				activity.inputMethodManager.hideSoftInputFromWindow(
						MyFriendActivity.act.getCurrentFocus()
								.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		}
		// Returning false lets the touch continue to the view's own handling.
		return false;
	}
}
