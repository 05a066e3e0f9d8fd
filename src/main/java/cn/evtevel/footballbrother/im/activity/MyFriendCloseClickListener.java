/*
 * Closes MyFriendActivity by calling finish on the stored activity when the bound view is clicked;
 * no result is set and nothing is saved.
 */
package cn.evtevel.footballbrother.im.activity;

import android.view.View;
import android.view.View.OnClickListener;

class MyFriendCloseClickListener implements OnClickListener {

	/**
	 * 幕后声明外部类成员变量
	 */
	final MyFriendActivity activity;

	/**
	 * 仅仅是一个内部类的构造方法为幕后的成员变量赋值
	 */
	MyFriendCloseClickListener(MyFriendActivity instance) {
		this.activity = instance;
	}

	/**
	 * 真正的关闭点击事件 根据需要重写（增强）
	 */
	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
