/*
 * Background request that asks the server to send a verification code to ForgetActivity's phone
 * number, then reports the outcome to the activity's handler as a message code. In the response,
 * retcode "00" maps to 100 and "02" maps to 102. Every other path sends ForgetActivity.ERROR: a
 * null result, a null body, an unknown retcode, or any exception such as a body that isn't JSON.
 */
package cn.evtevel.footballbrother.activity;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.http.HttpResult;
import cn.evtevel.footballbrother.utils.Url;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class ForgetSendCodeThread extends Thread {

	final ForgetActivity activity;

	ForgetSendCodeThread(ForgetActivity activity) {
		this.activity = activity;
	}

	public void run() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		String str = null;
		HttpResult httpResult;
		JSONObject json;
		String retcode;
		// phoneNumber is read when the thread runs, so it must be set before start is called.
		params.add(new BasicNameValuePair("phone",
				this.activity.phoneNumber));
		try {
			httpResult = HttpHelper.post(Url.sendVerifyCode, params);
			str = null;
			if (httpResult != null) {
				str = httpResult.getBody();
				if (str != null) {
					json = new JSONObject(str);
					retcode = json.getString("retcode");
					if ("00".equals(retcode)) {
						this.activity.handler.sendEmptyMessage(100);
						return;
					}
					if ("02".equals(retcode)) {
						this.activity.handler.sendEmptyMessage(102);
						return;
					}
					this.activity.handler.sendEmptyMessage(ForgetActivity.ERROR);
					return;
				}
				this.activity.handler.sendEmptyMessage(ForgetActivity.ERROR);
				return;
			}
			this.activity.handler.sendEmptyMessage(ForgetActivity.ERROR);
			return;
		} catch (Exception exception) {
			exception.printStackTrace();
			this.activity.handler.sendEmptyMessage(ForgetActivity.ERROR);
		}
	}
}
