/*
 * Runs off the UI thread to post the user id and pending signature to the server. The reply body
 * is parsed as JSON and sent to the activity's handler as what 99 with the object attached. Any
 * exception, including a malformed body, sends the empty message 101 instead.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Message;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.http.HttpResult;
import cn.evtevel.footballbrother.utils.Url;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class SignatureSubmitTask implements Runnable {
	final SignatureSubmitListener owner;

	SignatureSubmitTask(SignatureSubmitListener signaturesubmitlistener) {
		owner = signaturesubmitlistener;
	}

	@Override
	public void run() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// pendingSignature was set by the submit listener before this thread started.
		BasicNameValuePair param1 = new BasicNameValuePair("userid", owner.activity.userId);
		BasicNameValuePair param2 = new BasicNameValuePair("gerendesc", owner.activity.pendingSignature);
		params.add(param1);
		params.add(param2);

		try {
			HttpResult result = HttpHelper.post(Url.getGerendesc, params);
			String xml = result.getBody();
			JSONObject jsonobj = new JSONObject(xml);
			Message msg = Message.obtain();
			msg.what = 99;
			msg.obj = jsonobj;
			owner.activity.handler.sendMessage(msg);

		} catch (Exception e) {
			e.printStackTrace();
			owner.activity.handler.sendEmptyMessage(101);
		}
	}
}
