/*
 * Reports a failed contact deletion on the UI thread: the progress dialog is closed, and a long
 * toast shows the stored prefix joined to the exception's message.
 */
package cn.evtevel.footballbrother.im.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

class DeleteContactErrorRunnable implements Runnable{
		
		/**
		 * 幕后声明外部类成员变量
		 */
		final DeleteContactRunnable deleteContactRunnable;

		private final ProgressDialog dialog;
		
		private final String prefix;
		
		private final Exception exception; 

		/**
		 * 仅仅是一个内部类的构造方法为幕后的成员变量赋值
		 */
		DeleteContactErrorRunnable(DeleteContactRunnable instance,final ProgressDialog currentDialog,final String recentPrefix,final Exception e) {
			this.deleteContactRunnable = instance;
			
			this.dialog = currentDialog;
			this.prefix = recentPrefix;
			this.exception = e;
		}

		/**
		 * 真正的删除好友出错事件 根据需要重写（增强）
		 */
		@Override
		public void run() {
			dialog.dismiss();
			// When the exception has no message, getMessage returns null and string concatenation
			// prints "null" after the prefix.
			Toast.makeText(MyFriendActivity.act, prefix + exception.getMessage(), Toast.LENGTH_LONG)
					.show();
		}

}
