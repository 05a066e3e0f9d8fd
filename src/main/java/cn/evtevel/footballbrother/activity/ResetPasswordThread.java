/*
 * Background request that resets the password using ForgetRestPwdActivity's phone, new password
 * and verification code, then posts a result code. Retcode "00" gives 110 and "01" gives 111. Any
 * other retcode or any exception gives 112.
 */
package cn.evtevel.footballbrother.activity;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.http.HttpResult;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.PasswordEncoder;
import cn.evtevel.footballbrother.utils.Url;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class ResetPasswordThread extends Thread {

	final ForgetRestPwdActivity activity;

	ResetPasswordThread(ForgetRestPwdActivity activity) {
		this.activity = activity;
	}

	public void run() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

		BasicNameValuePair phoneNumberData = new BasicNameValuePair("phone",
				this.activity.phone);
		BasicNameValuePair newPwdData = new BasicNameValuePair(
				"newPassword", PasswordEncoder.encode(this.activity.newPwd));
		BasicNameValuePair codeData = new BasicNameValuePair("code",
				this.activity.code);
		params.add(phoneNumberData);
		params.add(newPwdData);
		params.add(codeData);
		try {
			HttpResult httpResult = HttpHelper.post(Url.updatePassword2,
					params);
			// A null result or a body that is not JSON throws and lands in the catch, which
			// reports it as 112 like an unknown retcode.
			String str = httpResult.getBody();
			JSONObject json = new JSONObject(str);
			LogUtils.v("忘记密码" + json);
			String retcode = json.getString("retcode");
			if ("00".equals(retcode)) {
				this.activity.handler.sendEmptyMessage(110);
			} else if ("01".equals(retcode)) {
				this.activity.handler.sendEmptyMessage(111);
			} else {
				this.activity.handler.sendEmptyMessage(112);
			}

		} catch (Exception exception) {
			exception.printStackTrace();
			this.activity.handler.sendEmptyMessage(112);
		}
	}
}
