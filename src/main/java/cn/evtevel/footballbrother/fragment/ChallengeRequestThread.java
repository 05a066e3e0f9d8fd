/*
 * Sends one challenge request off the UI thread and reports the outcome to the fragment's handler
 * as a message code. The form pairs the opponent id and message given at construction with
 * captainId and userId, which are read from the fragment when run executes, so the team picked in
 * the dialog must already be stored by then.
 */
package cn.evtevel.footballbrother.fragment;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.utils.Url;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class ChallengeRequestThread extends Thread {
	final ChallengeFragment owner;
	private final String oppTeamId;
	private final String message;
	ChallengeRequestThread(ChallengeFragment owner,String oppTeamId,String message){
		this.owner = owner;
		this.oppTeamId = oppTeamId;
		this.message = message;
	}
	
	@Override
	public void run() {
		try {
			// 组织发送数据
			List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
			BasicNameValuePair pair1 = new BasicNameValuePair("oppTeamId", oppTeamId);
			BasicNameValuePair pair2 = new BasicNameValuePair("myTeamId", owner.captainId);
			BasicNameValuePair pair3 = new BasicNameValuePair("myUserId", owner.userId);
			BasicNameValuePair pair4 = new BasicNameValuePair("message", message);
			pairs.add(pair1);pairs.add(pair2);
			pairs.add(pair3); pairs.add(pair4);
			String object = HttpHelper.post(Url.getChallenge, pairs).getBody();
			System.out.println(object + "jsob-retcode");
			JSONObject jsonObject = new JSONObject(object);
			String result = jsonObject.getString("retcode");
			// The retcode "00" maps to 100 and "02" maps to 102; any other value maps to 101, and
			// so does a network or JSON failure, which means the progress dialog is closed on
			// failure too.
			if (result.equals("00")) {
				owner.handler.sendEmptyMessage(100);
			} else if(result.equals("02")){
				owner.handler.sendEmptyMessage(102);
			} else {
				owner.handler.sendEmptyMessage(101);
			}

		} catch (Exception e) {
			e.printStackTrace();
			owner.handler.sendEmptyMessage(101);
		}
	}

}
