/*
 * Empties the friend search box and then restores the full contact list through showAllContacts
 * when the bound clear control is tapped, undoing any earlier search filtering.
 */
package cn.evtevel.footballbrother.im.activity;

import android.view.View;
import android.view.View.OnClickListener;

class MyFriendClearSearchListener implements OnClickListener {

	/**
	 * 幕后声明外部类成员变量
	 */
	final MyFriendActivity activity;

	/**
	 * 仅仅是一个内部类的构造方法为幕后的成员变量赋值
	 */
	MyFriendClearSearchListener(MyFriendActivity instance) {
		this.activity = instance;
	}

	/**
	 * 真正的清除点击事件 根据需要重写（增强）
	 */
	@Override
	public void onClick(View v) {
		activity.searchEdit.getText().clear();
		activity.showAllContacts();

	}
}
