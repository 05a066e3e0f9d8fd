/*
 * Background thread that sends a challenge acceptance. It posts fightId, the activity's
 * selectedTeamId and userId, and the message to the battle URL, reads retcode from the JSON reply,
 * and reports the outcome to the activity's handler as an empty message. YuezhanDetailsHandler
 * closes the progress dialog for each of these codes.
 */
package cn.evtevel.footballbrother.activity;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.http.HttpResult;
import cn.evtevel.footballbrother.utils.Url;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/** 约战主动应约线程 */
class YuezhanBattleThread extends Thread {
	
	/** 外部类引用对象，约战详情活动类对象 */
	final YuezhanDetailsActivity activity;
	
	/** 约战id */
	private final String fightId;
	
	/** 约战留言 */
	private final String message;
	
	/** 构造器 */
	YuezhanBattleThread(YuezhanDetailsActivity activity, String fightId, String message) {
		this.activity = activity;//初始化外部类引用
		this.fightId = fightId;//提供约战id
		this.message = message;//约战留言
	}
	
	
	@Override
	public void run() {
		try {
			// selectedTeamId is read when the thread runs, so it holds the team last picked
			// through YuezhanTeamClickListener.
			List<BasicNameValuePair> queryParams = new ArrayList<BasicNameValuePair>();
			BasicNameValuePair fightIdpair = new BasicNameValuePair("fightId",
					fightId);
			BasicNameValuePair teamIdpair = new BasicNameValuePair("teamId",
					activity.selectedTeamId);
			BasicNameValuePair userIdpair = new BasicNameValuePair("userId",
					activity.userId);
			BasicNameValuePair messagepair = new BasicNameValuePair("message",
					message);
			queryParams.add(fightIdpair);
			queryParams.add(teamIdpair);
			queryParams.add(userIdpair);
			queryParams.add(messagepair);

			// 获取服务器数据
			HttpResult result = HttpHelper.post(Url.battle, queryParams);

			String json = result.getBody();

			JSONObject obj = new JSONObject(json);
			String retcode = obj.getString("retcode");
			// retcode 1 maps to 100, which shows the request-sent toast; 2 maps to 101 and any
			// other value to 102, and both of those show the same retry toast.
			if (retcode.equals("1")) {// 成功
				activity.handler.sendEmptyMessage(100);
			} else if (retcode.equals("2")) {// 失败
				activity.handler.sendEmptyMessage(101);
			} else {
				activity.handler.sendEmptyMessage(102);
			}
		} catch (Exception e) {
			// Any exception, including a null result or malformed JSON, is also reported as 101,
			// so the progress dialog is still dismissed.
			e.printStackTrace();
			activity.handler.sendEmptyMessage(101);
		}
	}
}
