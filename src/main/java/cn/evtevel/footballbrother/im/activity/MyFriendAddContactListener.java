/*
 * Opens AddContactActivity when the bound view is clicked; the intent takes the static
 * MyFriendActivity.act as its context but is started from the stored activity.
 */
package cn.evtevel.footballbrother.im.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class MyFriendAddContactListener implements OnClickListener {

	/**
	 * 幕后声明外部类成员变量
	 */
	final MyFriendActivity activity;

	/**
	 * 仅仅是一个内部类的构造方法为幕后的成员变量赋值
	 */
	MyFriendAddContactListener(MyFriendActivity instance) {
		this.activity = instance;
	}

	/**
	 * 真正的触发新增好友点击事件 根据需要重写（增强）
	 */
	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(MyFriendActivity.act,
				AddContactActivity.class));
	}
}
