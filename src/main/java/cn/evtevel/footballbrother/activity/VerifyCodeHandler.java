/*
 * Reacts to the verification-code result on the main thread. ERROR or any unknown retcode shows a
 * failure toast, and "01" says the phone is already registered. The "00" code confirms the code
 * was sent and starts the countdown on the activity's time button.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.evtevel.footballbrother.utils.ViewUtils;

class VerifyCodeHandler extends Handler {    
	final RegistActivity activity;
	VerifyCodeHandler(final RegistActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		String code = (String) msg.obj;

		if (msg.what == RegistActivity.ERROR) {
			Toast.makeText(ViewUtils.getContext(), "获取验证码失败，请重试", Toast.LENGTH_SHORT).show();
		} else {
			if (code.equals("00")) {
				Toast.makeText(ViewUtils.getContext(), "验证码已发送", Toast.LENGTH_SHORT).show();
				activity.timeButton.startCountdown();				
			} else if(code.equals("01")){
				Toast.makeText(ViewUtils.getContext(), "手机号已注册,请更换手机号", 2).show();
			} else{
				Toast.makeText(ViewUtils.getContext(), "获取验证码失败，请重试", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
