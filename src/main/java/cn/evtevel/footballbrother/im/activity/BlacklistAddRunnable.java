/*
 * Adds one user to the chat SDK blacklist and hands the outcome back to the UI thread through
 * runOnUiThread. Success posts BlacklistAddSuccessRunnable, which dismisses the dialog, toasts and
 * refreshes the friend list; an EaseMobException posts BlacklistAddFailureRunnable with the error
 * text instead.
 */
package cn.evtevel.footballbrother.im.activity;

import android.app.ProgressDialog;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;

class BlacklistAddRunnable implements Runnable {

	/**
	 * 幕后声明外部类成员变量
	 */
	final MyFriendActivity activity;
	private final String username;
	private final ProgressDialog dialog;
	private final String successMessage;
	private final String errorMessage;

	/**
	 * 仅仅是一个内部类的构造方法为幕后的成员变量赋值
	 */
	BlacklistAddRunnable(MyFriendActivity instance,final String recentUsername,final ProgressDialog currentDialog,final String recentSuccessMessage,final String recentErrorMessage) {
		this.activity = instance;
		this.username = recentUsername;
		this.dialog = currentDialog;
		this.successMessage = recentSuccessMessage;
		this.errorMessage = recentErrorMessage;
	}

	/**
	 * 真正的线程执行 根据需要重写（增强）
	 */
	@Override
	public void run() {
		try {
			EMContactManager.getInstance().addUserToBlackList(
					username, false);
			MyFriendActivity.act.runOnUiThread(new BlacklistAddSuccessRunnable(this, dialog, successMessage));
		} catch (EaseMobException e) {
			e.printStackTrace();
			// Only EaseMobException is caught here; its stack trace is printed before the failure
			// message is shown.
			MyFriendActivity.act.runOnUiThread(new BlacklistAddFailureRunnable(this, dialog, errorMessage));
		}
		
	}
	
}
