/*
 * Turns the result codes sent by FeedbackSubmitThread into UI feedback for MyFeedbookActivity: 99
 * means accepted, 101 means the submission failed or errored, and 102 means a parameter error;
 * other codes are ignored.
 */
package cn.evtevel.footballbrother.im.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class FeedbackHandler extends Handler {

	/**
	 * 幕后声明外部类成员变量
	 */
	final MyFeedbookActivity activity;

	/**
	 * 仅仅是一个内部类的构造方法为幕后的成员变量赋值
	 */
	FeedbackHandler(MyFeedbookActivity instance) {
		this.activity = instance;
	}

	/**
	 * 真正的消息处理 根据需要重写（增强）
	 */
	@Override
	public void handleMessage(Message msg) {
		// The progress dialog is closed for every message, whatever its code, and only if it is
		// still showing.
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}

		switch (msg.what) {
		// Success is the only case that closes the feedback screen; after 101 or 102 the user
		// stays on it and can retry.
		case 99:
			Toast.makeText(activity.act,
					"我们已收到您的反馈，感谢您对足球兄弟的支持。", Toast.LENGTH_LONG).show();
			activity.finish();
			break;
		case 101:
			Toast.makeText(activity.act, "提交失败，请重试", Toast.LENGTH_SHORT).show();
			break;
		case 102:
			Toast.makeText(activity.act, "参数错误，请重试", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}

	}
}
