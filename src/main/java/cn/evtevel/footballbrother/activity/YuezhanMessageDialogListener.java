/*
 * Confirm-button listener for the message dialog. It reads the trimmed text from the
 * DialogBuilder's input, passes it with the owner and target ids to the activity's
 * showSendingDialog, and then dismisses the input dialog.
 */
package cn.evtevel.footballbrother.activity;

import android.content.DialogInterface;

import cn.evtevel.footballbrother.dialog.DialogBuilder;

/** 留言对话框确认按钮监听器 */
class YuezhanMessageDialogListener implements android.content.DialogInterface.OnClickListener {
	
	/** 外部类引用对象 */
	final YuezhanDetailsActivity activity;
	
	/** 输入框 */
	private final DialogBuilder inputView;
	
	/** 所属id */
	private final String ownerId;
	
	/** 收件人id */
	private final String targetId;
	
	/** 构造器 */
	YuezhanMessageDialogListener(YuezhanDetailsActivity activity, DialogBuilder dialogBuilder, 
			String ownerId, String targetId) {
		this.activity = activity;//引用外部类对象
		this.inputView = dialogBuilder;//初始化输入框视图
		this.ownerId = ownerId;
		this.targetId = targetId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 获取输入框信息
		String message = inputView.getInput().getText().toString().trim();
		
		// Blank input reaches this call as an empty string after trimming, and the dialog is
		// dismissed only once the text has been read and handed on.
		activity.showSendingDialog(message, ownerId, targetId);
		
		dialog.dismiss();
	}
}
