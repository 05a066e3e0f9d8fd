/*
 * Dialog button listener whose only action is to dismiss the dialog passed to onClick, whatever
 * button index was pressed.
 */
package cn.evtevel.footballbrother.activity;

import android.content.DialogInterface;

class YuezhanDialogDismissListener implements DialogInterface.OnClickListener {
	
	/** 外部类引用对象 */
	final YuezhanDetailsActivity activity;//引用外部类对象
	
	/** 构造器 */
	YuezhanDialogDismissListener(
			YuezhanDetailsActivity yuezhanDetailsActivity) {
		this.activity = yuezhanDetailsActivity;//初始化外部类对象
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
	}
}
