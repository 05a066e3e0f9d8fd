/*
 * Turns the result codes posted by ResendVerifyCodeThread and ResetPasswordThread into feedback
 * for ForgetRestPwdActivity. ERROR and 102 show a toast and close the screen, and 100 confirms a
 * resent code. 110 confirms the reset and opens LoginActivity, while 111 and 112 show a toast and
 * leave the user on the screen to retry.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ForgetRestPwdHandler extends Handler {

	final ForgetRestPwdActivity activity;

	ForgetRestPwdHandler(ForgetRestPwdActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message message) {
		// The progress dialog is closed first for every message. The null check means a message
		// can arrive even when no dialog was ever created.
		if ((this.activity.progressDialog != null)
				&& (this.activity.progressDialog.isShowing())) {
			this.activity.progressDialog.dismiss();
		}

		if (message.what == ForgetRestPwdActivity.ERROR) {
			Toast.makeText(this.activity, "获取失败，请重试", Toast.LENGTH_SHORT).show();
			this.activity.finish();
		} else if (message.what == 100) {
			Toast.makeText(this.activity, "验证码发送成功", Toast.LENGTH_SHORT).show();
		} else if (message.what == 102) {
			Toast.makeText(this.activity, "请重新输入手机号", Toast.LENGTH_SHORT).show();
			this.activity.finish();
		} else if (message.what == 110) {
			Toast.makeText(this.activity, "密码已成功找回，请登录", Toast.LENGTH_SHORT)
					.show();
			Intent intent = new Intent(this.activity.getApplicationContext(),
					LoginActivity.class);
			this.activity.startActivity(intent);
			this.activity.finish();
		} else if (message.what == 111) {
			Toast.makeText(this.activity, "验证码有误，请重试", Toast.LENGTH_SHORT).show();
		} else if (message.what == 112) {
			Toast.makeText(this.activity, "找回密码失败，请重试", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
