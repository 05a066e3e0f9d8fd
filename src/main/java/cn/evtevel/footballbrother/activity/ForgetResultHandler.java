/*
 * Handles ForgetSendCodeThread's result codes for ForgetActivity. ERROR and 102 only show a toast.
 * 100 shows a success toast and opens ForgetRestPwdActivity, passing the entered phone number in
 * the "number" extra.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ForgetResultHandler extends Handler {

	final ForgetActivity activity;

	ForgetResultHandler(ForgetActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message message) {
		// progressDialog is not null-checked here, so it must exist before any message is posted.
		if (this.activity.progressDialog.isShowing()) {
			this.activity.progressDialog.dismiss();
		}
		if (message.what == ForgetActivity.ERROR) {
			Toast.makeText(this.activity, "提交失败，请稍后再试", Toast.LENGTH_SHORT)
					.show();
		} else if (message.what == 100) {
			Toast.makeText(this.activity, "验证码发送成功", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(this.activity.getApplicationContext(),
					ForgetRestPwdActivity.class);
			intent.putExtra("number", this.activity.phoneNumber);
			this.activity.startActivity(intent);
		} else if (message.what == 102) {
			Toast.makeText(this.activity, "该手机号未注册，请先注册", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
