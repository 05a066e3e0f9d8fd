/*
 * Sends a challenge from the user's selected team to the opposing team on a worker thread and
 * reports the outcome through the activity's handler. Four form fields are posted to
 * Url.getChallenge, and the JSON reply's retcode is mapped to message 99, 102 or 101.
 * selectedTeamId is read when run executes, so the team choice must be stored before the thread
 * starts.
 */
package cn.evtevel.footballbrother.activity;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.Url;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class ChallengeRequestThread extends Thread {
	final NewTeamInformationActivity2 activity;
	private final String message;

	ChallengeRequestThread(NewTeamInformationActivity2 activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	public void run() {

		try {
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

			BasicNameValuePair oppTeamId = new BasicNameValuePair(
					"oppTeamId", activity.teamId);
			BasicNameValuePair myTeamId = new BasicNameValuePair(
					"myTeamId", activity.selectedTeamId);
			BasicNameValuePair myUserId = new BasicNameValuePair(
					"myUserId", activity.currentUserId);

			BasicNameValuePair msg = new BasicNameValuePair("message",
					message);

			LogUtils.v("---------oppTeamId-----------" + activity.teamId);
			LogUtils.v("----------myTeamId----------" + activity.selectedTeamId);
			LogUtils.v("----------myUserId----------" + activity.currentUserId);
			LogUtils.v("----------message----------" + message);

			params.add(oppTeamId);
			params.add(myTeamId);
			params.add(myUserId);
			params.add(msg);

			// The body is parsed as JSON; a non-JSON body or a missing retcode throws into the
			// catch below.
			String jsondate = HttpHelper.post(Url.getChallenge, params).getBody();
			System.out.println(jsondate + "jsob-retcode");

			JSONObject content = new JSONObject(jsondate);

			String retcode = content.getString("retcode");

			// Example: retcode "00" sends 99 and "02" sends 102, while "01" or any other value
			// sends 101.
			if (retcode.equals("00")) {
				activity.handler.sendEmptyMessage(99);
			} else if (retcode.equals("02")) {
				activity.handler.sendEmptyMessage(102);
			} else {
				activity.handler.sendEmptyMessage(101);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Network, parsing and missing-retcode failures all send the same code 101 as an
			// unrecognised retcode, so the handler cannot tell them apart.
			activity.handler.sendEmptyMessage(101);
		}
	}
}
