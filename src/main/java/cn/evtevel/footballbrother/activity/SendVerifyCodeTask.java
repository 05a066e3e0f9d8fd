/*
 * Background thread that asks the server to send a verification code to the given phone. It posts
 * the phone as a form field, parses the reply as JSON and only logs its retcode and message, so no
 * result reaches the activity. Any failure, network or parsing, is printed and logged instead.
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

class SendVerifyCodeTask extends Thread {
	private final String phone;
	final RenamePasswordActivity activity;

	SendVerifyCodeTask(RenamePasswordActivity renamepasswordactivity, String string) {
		activity = renamepasswordactivity;
		phone = string;
	}

	@Override
	public void run() {
		try {
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			BasicNameValuePair param1 = new BasicNameValuePair("phone", phone);
			params.add(param1);
			HttpResult result = HttpHelper.post(Url.sendVerifyCode,
					params);
			String xml = result.getBody();
			JSONObject jsonObject = new JSONObject(xml);
			// getString throws when a key is absent, which sends control to the catch block.
			String retcode = jsonObject.getString("retcode");
			String message = jsonObject.getString("message");
			LogUtils.v("retcode====" + retcode + "==message==" + message);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.v("===JSONException111==");
		}
	}
}
