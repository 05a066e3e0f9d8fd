/*
 * Hides the soft keyboard on any touch in GroupsActivity, unless the window's soft input mode
 * equals SOFT_INPUT_STATE_HIDDEN or no view has focus.
 */
package cn.evtevel.footballbrother.im.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

class GroupsSoftInputTouchListener implements OnTouchListener {

	/**
	 * 幕后声明外部类成员变量
	 */
	final GroupsActivity activity;

	/**
	 * 仅仅是一个内部类的构造方法为幕后的成员变量赋值
	 */
	GroupsSoftInputTouchListener(GroupsActivity instance) {
		this.activity = instance;
	}

	/**
	 * 真正的触屏事件 根据需要重写（增加回调等）
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {

			// The focused view supplies the window token, so there is nothing to hide from when no
			// view has focus.
			if (activity.getCurrentFocus() != null)
				activity.inputMethodManager.hideSoftInputFromWindow(activity
						.getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		}
		// Returning false leaves the touch unconsumed, so the touched view still handles it
		// normally.
		return false;
	}
}
