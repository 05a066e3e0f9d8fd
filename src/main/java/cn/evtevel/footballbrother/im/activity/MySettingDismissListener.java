/*
 * Closes MySettingActivity's dialog through hideDialog when the bound view is clicked, without
 * clearing the cache or changing any other settings state.
 */
package cn.evtevel.footballbrother.im.activity;

import android.view.View;
import android.view.View.OnClickListener;

class MySettingDismissListener implements OnClickListener {

	/**
	 * 幕后声明外部类成员变量
	 */
	final MySettingActivity activity;

	/**
	 * 仅仅是一个内部类的构造方法为幕后的成员变量赋值
	 */
	MySettingDismissListener(MySettingActivity instance) {
		this.activity = instance;
	}

	/**
	 * 真正的关闭对话框事件 根据需要重写（增强）
	 */
	@Override
	public void onClick(View view) {
		activity.hideDialog();
	}
}
