/*
 * Finishes a successful contact deletion on the UI thread by closing the progress dialog and
 * removing the deleted User from MyFriendActivity's adapter.
 */
package cn.evtevel.footballbrother.im.activity;

import android.app.ProgressDialog;

import cn.evtevel.footballbrother.im.domain.User;

class DeleteContactSuccessRunnable implements Runnable {

	/**
	 * 幕后声明外部类成员变量
	 */
	final DeleteContactRunnable deleteContactRunnable;

	private final ProgressDialog dialog;

	private final User user;

	/**
	 * 仅仅是一个内部类的构造方法为幕后的成员变量赋值
	 */
	DeleteContactSuccessRunnable(DeleteContactRunnable instance,
			final ProgressDialog currentDialog, final User recentUser) {
		this.deleteContactRunnable = instance;
		
		this.dialog = currentDialog;
		this.user = recentUser;
	}

	/**
	 * 真正的删除好友成功事件 根据需要重写（增强）
	 */
	@Override
	public void run() {
		dialog.dismiss();
		deleteContactRunnable.activity.adapter.remove(user);
		// The adapter is told its data changed after the removal, so the list redraws without the
		// deleted friend.
		deleteContactRunnable.activity.adapter.notifyDataSetChanged();
	}
}
