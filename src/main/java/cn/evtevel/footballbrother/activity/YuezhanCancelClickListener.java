/*
 * Dialog button listener that closes the dialog that was clicked and does nothing else on the
 * details screen.
 */
package cn.evtevel.footballbrother.activity;

import android.content.DialogInterface;

class YuezhanCancelClickListener implements android.content.DialogInterface.OnClickListener {
	
	/** 外部类引用对象 */
	final YuezhanDetailsActivity activity;
	
	/** 构造器 */
	YuezhanCancelClickListener(YuezhanDetailsActivity activity) {
		this.activity = activity;//初始化外部类引用对象
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();//关闭对话框
	}
}
