/*
 * Background thread that posts a reply to a fight challenge to the updateState endpoint and
 * reports the outcome to the activity's handler as message codes. The reply fields are fightId,
 * applyFightId, state and message. Code 99 means a state "1" reply was stored. Code 100 carries
 * the message text for a state "2" reply. Code 101 means failure, either a retcode other than "1"
 * or any exception. A successful retcode with any other state sends nothing.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Message;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.utils.Url;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class FightResponseThread extends Thread {
	final YuezhanTuisongActivity activity;
	private final String fightId;
	private final String applyFightId;
	private final String state;
	private final String message;

	FightResponseThread(YuezhanTuisongActivity activity,String fightId, String applyFightId, String state,
			String message) {
		this.activity = activity;
		this.fightId = fightId;
		this.applyFightId = applyFightId;
		this.state = state;
		this.message = message;
	}

	@Override
	public void run() {
		try {
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			BasicNameValuePair param1 = new BasicNameValuePair("fightId",
					fightId);
			BasicNameValuePair param2 = new BasicNameValuePair("applyFightId",
					applyFightId);
			BasicNameValuePair param3 = new BasicNameValuePair("state", state);
			BasicNameValuePair param4 = new BasicNameValuePair("message",
					message);
			params.add(param2);
			params.add(param1);
			params.add(param3);
			params.add(param4);
			String resul = HttpHelper.post(Url.updateState, params).getBody();
			System.out.println("同意拒绝返回的resul====" + resul);
			JSONObject resultObject = new JSONObject(resul);
			String retcode = resultObject.getString("retcode");
			// Taken from the pool up front but only sent for code 100.
			Message msg = Message.obtain();
			if ("1".equals(retcode)) {
				// 上传数据到后台成功
				if ("1".equals(state)) {
					activity.handler.sendEmptyMessage(99);
				} else if ("2".equals(state)) {
					msg.obj = message;
					msg.what = 100;
					activity.handler.sendMessage(msg);
				}
			} else {
				activity.handler.sendEmptyMessage(101);
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(101);
		}
	}
}
