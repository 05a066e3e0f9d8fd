/*
 * Posts a battle request for one fight, team, user and message from a worker thread. It reports
 * the outcome to the fragment's handler as a message code and touches no views itself, leaving the
 * handler to decide what each code means.
 */
package cn.evtevel.footballbrother.fragment;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.utils.Url;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 约战接口请求
 *
 */
class BattleRequestThread extends Thread {

	private final String fightId;
	private final String teamId;
	private final String message;

	BattleRequestThread(YueZhanFragment fragment, final String fightId,
                        final String teamId, final String message) {
		this.fragment = fragment;
		this.fightId = fightId;
		this.teamId = teamId;
		this.message = message;
	}

	public void run() {

		try {
			List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
			BasicNameValuePair chellengeId = new BasicNameValuePair("fightId", fightId);
			BasicNameValuePair teamId = new BasicNameValuePair("teamId", this.teamId);
			BasicNameValuePair userId = new BasicNameValuePair("userId", fragment.userId);
			BasicNameValuePair msg = new BasicNameValuePair("message", message);
			list.add(chellengeId);
			list.add(teamId);
			list.add(userId);
			list.add(msg);

			// The reply body must be JSON with a string field named retcode.
			String data = HttpHelper.post(Url.battle, list).getBody();
			JSONObject obj = new JSONObject(data);
			String retcode = obj.getString("retcode");
			// Code "1" sends 100, code "2" sends 101, and any other code sends 102.
			if (retcode.equals("1")) {
				fragment.handler.sendEmptyMessage(100);
			} else if (retcode.equals("2")) {
				fragment.handler.sendEmptyMessage(101);
			} else {
				fragment.handler.sendEmptyMessage(102);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A network, parsing or missing-field failure also sends 101, the same code as retcode
			// "2".
			fragment.handler.sendEmptyMessage(101);
		}

	}
	final YueZhanFragment fragment;
}
