/*
 * Requests a verification code for one phone number on a background thread. It posts the phone to
 * the verify-code URL and reads retcode and message from the JSON reply. The retcode goes to the
 * activity's hdler, and both values are logged. A failed request, or a reply missing either key,
 * sends an empty ERROR message instead.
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

class VerifyCodeThread2 extends Thread {
	final RegistActivity activity;
	private final String phone;
	VerifyCodeThread2(final RegistActivity activity, final String phone) {
		super();
		this.activity = activity;
		this.phone = phone;
	}

	public void run() {
		try {
			List<BasicNameValuePair> nameList = new ArrayList<BasicNameValuePair>();			
			nameList.add(new BasicNameValuePair("phone", phone));
			
			String json = HttpHelper.post(Url.getVerifyCode, nameList).getBody();
			
			JSONObject result = new JSONObject(json);
			final String retcode = result.getString("retcode");	
			final String message = result.getString("message");
			final Message msg = Message.obtain();
			msg.obj = retcode;
			activity.hdler.sendMessage(msg);
			LogUtils.v("retcode====" + retcode + "==message==" + message);
			
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.v("===JSONException111==");
			activity.hdler.sendEmptyMessage(RegistActivity.ERROR);
		}
	}
}
