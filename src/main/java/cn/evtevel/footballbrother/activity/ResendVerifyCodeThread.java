/*
 * Background request that sends a new verification code to ForgetRestPwdActivity's phone and posts
 * the outcome to its handler. Retcode "00" gives 100, "02" gives 102, and any other retcode gives
 * ForgetRestPwdActivity.ERROR.
 */
package cn.evtevel.footballbrother.activity;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.http.HttpResult;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.Url;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class ResendVerifyCodeThread extends Thread {

	final ForgetRestPwdActivity activity;

	ResendVerifyCodeThread(ForgetRestPwdActivity activity) {
		this.activity = activity;
	}

	public void run() {
		try {
			String str = null;
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("phone",
					this.activity.phone));
			HttpResult httpResult = HttpHelper.post(Url.sendVerifyCode, params);
			// If the result or body is null, or the body is not JSON with a retcode, the code
			// throws here or just below. The catch then posts ERROR as well.
			str = httpResult.getBody();
			LogUtils.v(str + "str获取验证码");
			str = new JSONObject(str).getString("retcode");
			if ("00".equals(str)) {
				this.activity.handler.sendEmptyMessage(100);
			} else if ("02".equals(str)) {
				this.activity.handler.sendEmptyMessage(102);
			} else {
				this.activity.handler
						.sendEmptyMessage(ForgetRestPwdActivity.ERROR);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			this.activity.handler.sendEmptyMessage(ForgetRestPwdActivity.ERROR);
		}
	}
}
