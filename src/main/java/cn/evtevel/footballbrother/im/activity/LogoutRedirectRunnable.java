/*
 * Runs on the UI thread once logout finishes: it closes the progress dialog, opens LoginActivity,
 * sets NewMainActivity.isHomeCheck, and then finishes the activity held by the
 * LogoutDialogListener.
 */
package cn.evtevel.footballbrother.im.activity;

import android.app.ProgressDialog;
import android.content.Intent;

import cn.evtevel.footballbrother.activity.LoginActivity;

class LogoutRedirectRunnable implements Runnable {

	/**
	 * 幕后声明外部类成员变量
	 */
	final LogoutDialogListener dialogListener;

	private final ProgressDialog dialog;
	
	/**
	 * 仅仅是一个内部类的构造方法为幕后的成员变量赋值
	 */
	LogoutRedirectRunnable(LogoutDialogListener instance,final ProgressDialog currentDialog) {
		this.dialogListener = instance;
		this.dialog = currentDialog;
	}

	/**
	 * 真正的跳转线程执行 根据需要重写（增强）
	 */
	@Override
	public void run() {
		dialog.dismiss();
		dialogListener.activity.startActivity(new Intent(dialogListener.activity.act,
				LoginActivity.class));
		NewMainActivity.isHomeCheck = true;

		// Finishing after startActivity lets the login screen take this screen's place, so Back
		// does not return here.
		dialogListener.activity.finish();
	}
}
