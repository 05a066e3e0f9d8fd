/*
 * Shows the verification-code result carried in a message whose obj is a retcode string. ERROR or
 * an unknown retcode gives a retry toast, "00" starts the code button's countdown, and "01" says
 * the phone number is already registered.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.evtevel.footballbrother.utils.ViewUtils;

class RegistCodeHandler extends Handler {
	final NewRegistActivity activity;

	RegistCodeHandler(NewRegistActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		String retcode = (String) msg.obj;
		// The ERROR branch must stay first, because VerifyCodeThread sends ERROR with
		// sendEmptyMessage, so retcode is null on that path.
		if (msg.what == NewRegistActivity.ERROR) {
			Toast.makeText(ViewUtils.getContext(), "获取验证码失败，请重试",
					Toast.LENGTH_SHORT).show();
		} else if (retcode.equals("00")) {
			Toast.makeText(ViewUtils.getContext(), "验证码已发送", Toast.LENGTH_SHORT)
					.show();
			activity.codeButton.startCountdown();
		} else if (retcode.equals("01")) {
			Toast.makeText(ViewUtils.getContext(), "手机号已注册,请更换手机号",
					Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(ViewUtils.getContext(), "获取验证码失败，请重试",
					Toast.LENGTH_SHORT).show();
		}
	}
}
