/*
 * Button listener for the page-load error dialog built by WelcomeWebViewClient; a click dismisses
 * the exact dialog instance given to the constructor, whichever button was pressed.
 */
package cn.evtevel.footballbrother.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ErrorDialogDismissListener implements DialogInterface.OnClickListener {
	
	/** 外部类引用 */
	final WelcomeWebViewClient owner;
	
	/** 对话框引用 */
	private final AlertDialog dialog;
	
	/** 构造器 */
	ErrorDialogDismissListener(WelcomeWebViewClient owner, AlertDialog dialog) {
		this.dialog = dialog;//初始化对话框引用
		this.owner = owner;//外部类引用
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		dialog.dismiss();
	}
}
