/*
 * Background job that posts an image id to the team or personal delete endpoint, chosen by the
 * activity's dataType, and reports to PhotoWatchActivity's handler. On success, the message's obj
 * carries the server retcode. Any exception, including an unparsable body, sends empty message 11
 * instead.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Message;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.http.HttpResult;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.Url;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 删除图片
 */
class DeleteImageTask implements Runnable {
	private String tag;
	final DeleteImageClickListener listener;
	private final String imgId;

	DeleteImageTask(DeleteImageClickListener deleteImageClickListener, String imgId) {
		this.listener = deleteImageClickListener;
		this.imgId = imgId;
	}

	@Override
	public void run() {
		try {
			// 封装请求参数
			List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
			pairs.add(new BasicNameValuePair("imgId", imgId));

			LogUtils.v("----------imgId-------" + imgId);
			// 封装请求结果
			HttpResult response = null;

			if ("team".equals(listener.activity.dataType)) {
				response = HttpHelper.post(Url.delTeamImg, pairs);

			} else if ("people".equals(listener.activity.dataType)) {
				response = HttpHelper.post(Url.delImg, pairs);

			}

			// getString throws if retcode is absent, which routes to the catch branch and message
			// 11.
			String result = response.getBody();
			JSONObject object = new JSONObject(result);
			String retcode = object.getString("retcode");
			// Message.obtain reuses a pooled message. what is left at 0, so the handler can tell
			// this result apart from code 11.
			Message msg = Message.obtain();
			msg.obj = retcode;
			listener.activity.handler.sendMessage(msg);

		} catch (Exception e) {
			e.printStackTrace();
			listener.activity.handler.sendEmptyMessage(11);
		}
	}
}
