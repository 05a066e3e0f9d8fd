/*
 * Requests a verification code for a phone number on a worker thread. It posts the phone to
 * Url.getVerifyCode, reads retcode and message from the JSON reply, and sends the retcode to the
 * activity's hdler as msg.obj.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Message;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.Url;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class VerifyCodeThread extends Thread {
	final NewRegistActivity activity;
	private final String phone;

	VerifyCodeThread(NewRegistActivity activity, String phone) {
		this.activity = activity;
		this.phone = phone;
	}

	public void run() {

		try {
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

			params.add(new BasicNameValuePair("phone", phone));

			String jsonData = HttpHelper.post(Url.getVerifyCode, params).getBody();

			JSONObject content = new JSONObject(jsonData);

			String retcode = content.getString("retcode");
			// getString throws when the key is absent, so a reply that has a retcode but no
			// message is still reported as ERROR.
			String message = content.getString("message");

			// what stays at its default; the handler reads the outcome only from the retcode in
			// obj.
			Message msg = Message.obtain();
			msg.obj = retcode;
			activity.hdler.sendMessage(msg);

			LogUtils.v("retcode====" + retcode + "==message==" + message);

		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.v("===JSONException111==");
			// Network errors, non-JSON bodies and missing keys all end here as an empty ERROR
			// message, so the handler gets a null obj.
			activity.hdler.sendEmptyMessage(NewRegistActivity.ERROR);
		}
	}
}
