/*
 * Deletes one friend in three steps (on the chat server, in the local UserDao table, then from the
 * shared contact map in ViewUtils) and reports back on the UI thread. Success posts
 * DeleteContactSuccessRunnable to drop the row from the adapter; any exception posts
 * DeleteContactErrorRunnable with the error prefix.
 */
package cn.evtevel.footballbrother.im.activity;

import android.app.ProgressDialog;

import cn.evtevel.footballbrother.im.db.UserDao;
import cn.evtevel.footballbrother.im.domain.User;
import cn.evtevel.footballbrother.utils.ViewUtils;

import com.easemob.chat.EMContactManager;

class DeleteContactRunnable implements Runnable {

	/**
	 * 幕后声明外部类成员变量
	 */
	final MyFriendActivity activity;

	private final User user;

	private final ProgressDialog dialog;

	private final String errorPrefix;

	/**
	 * 仅仅是一个内部类的构造方法为幕后的成员变量赋值
	 */
	DeleteContactRunnable(MyFriendActivity instance,
			final User recentUser, final ProgressDialog currentDialog,
			final String prefix) {
		this.activity = instance;

		this.user = recentUser;
		this.dialog = currentDialog;
		this.errorPrefix = prefix;
	}

	/**
	 * 真正的删除好友线程事件 根据需要重写（增强）
	 */
	@Override
	public void run() {
		// The steps run in order and stop at the first exception, so a server failure leaves the
		// database and map untouched, while a later failure leaves the server already updated.
		try {
			// 删除联系人
			EMContactManager.getInstance()
					.deleteContact(user.getUsername());
			// 删除db
			new UserDao(MyFriendActivity.act).deleteContact(user
					.getUsername());
			ViewUtils.getContactList().remove(user.getUsername());
			MyFriendActivity.act.runOnUiThread(new DeleteContactSuccessRunnable(this, dialog, user));
		} catch (final Exception e) {
			MyFriendActivity.act.runOnUiThread(new DeleteContactErrorRunnable(this, dialog, errorPrefix, e));
		}
	}
}
