/*
 * Background thread that sends a match form to the server and hands the raw reply to
 * PublishYuezhanActivity's handler. It posts the user id, time, place, address and declaration
 * given to the constructor. It adds the team, fight, place, fee and referee choices, which it
 * reads from the activity when run executes. When the activity's action is "editor", the match id
 * is added and the edit endpoint is used; otherwise the publish endpoint receives the form. A
 * non-empty body goes out as message 99 with the text; an empty body or any exception goes out as
 * message 101.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Message;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.http.HttpResult;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.StringUtils2;
import cn.evtevel.footballbrother.utils.Url;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

class PublishFightThread extends Thread {

	private HttpResult response;
	final PublishYuezhanActivity publishActivity;
	private final String userId;
	private final String fightTime;
	private final String place;
	private final String address;
	private final String declaration;

	PublishFightThread(PublishYuezhanActivity publishYuezhanActivity, String userId, String fightTime, String place, String address, String declaration) {
		this.publishActivity = publishYuezhanActivity;
		this.userId = userId;
		this.fightTime = fightTime;
		this.place = place;
		this.address = address;
		this.declaration = declaration;
	}

	@Override
	public void run() {
		try {
			// 封装请求参数
			List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
			BasicNameValuePair pair1 = new BasicNameValuePair("userId", userId);
			// These activity fields are read here, on the worker thread when run starts, not when
			// the thread is constructed.
			BasicNameValuePair pair2 = new BasicNameValuePair("teamId", publishActivity.teamId);
			BasicNameValuePair pair3 = new BasicNameValuePair("fightType", publishActivity.fightType);
			BasicNameValuePair pair4 = new BasicNameValuePair("placeType", publishActivity.placeType);
			BasicNameValuePair pair5 = new BasicNameValuePair("feeType", publishActivity.feeType);
			BasicNameValuePair pair6 = new BasicNameValuePair("jugement", publishActivity.refereeType);
			BasicNameValuePair pair7 = new BasicNameValuePair("fightTime", fightTime);
			BasicNameValuePair pair8 = new BasicNameValuePair("place", place);
			BasicNameValuePair pair9 = new BasicNameValuePair("address", address);
			BasicNameValuePair pair10 = new BasicNameValuePair("declaration", declaration);
			pairs.add(pair1);
			pairs.add(pair2);
			pairs.add(pair3);
			pairs.add(pair4);
			pairs.add(pair5);
			pairs.add(pair6);
			pairs.add(pair7);
			pairs.add(pair8);
			pairs.add(pair9);
			pairs.add(pair10);
			// Only the edit path sends id, so a new publish never includes matchId.
			if ("editor".equals(publishActivity.action)) {
				BasicNameValuePair pair11 = new BasicNameValuePair("id", publishActivity.matchId);
				pairs.add(pair11);
				response = HttpHelper.post(Url.editFight, pairs);
			} else {
				response = HttpHelper.post(Url.publishFight, pairs);
			}
			// 根据请求结果进行逻辑处理
			String result = response.getBody();
			LogUtils.v("result===" + result);
			Message msg = Message.obtain();
			// The body is passed on unparsed. Code 99 is the case PublishResultHandler decodes as
			// JSON to read message and retcode.
			if (!StringUtils2.isEmpty(result)) {
				msg.what = 99;
				msg.obj = result;
				publishActivity.handler.sendMessage(msg);
			} else {
				publishActivity.handler.sendEmptyMessage(101);
			}
		} catch (Exception e) {
			e.printStackTrace();
			publishActivity.handler.sendEmptyMessage(101);
		}
	}
}
