/*
 * Posts the user's feedback to the server and reports the outcome by sending an empty message to
 * MyFeedbookActivity's handler, using the codes FeedbackHandler understands. The userid and
 * content fields are read from the activity when the thread runs.
 */
package cn.evtevel.footballbrother.im.activity;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.utils.Url;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class FeedbackSubmitThread extends Thread {

	/**
	 * 幕后声明外部类成员变量
	 */
	final MyFeedbookActivity activity;

	/**
	 * 仅仅是一个内部类的构造方法为幕后的成员变量赋值
	 */
	FeedbackSubmitThread(MyFeedbookActivity instance) {
		this.activity = instance;
	}

	/**
	 * 真正的线程执行 根据需要重写（增强）
	 */
	@Override
	public void run() {
		try {
			List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
			BasicNameValuePair userId = new BasicNameValuePair("userid", activity.userId);
			BasicNameValuePair contentInfo = new BasicNameValuePair("content",
					activity.content);
			list.add(userId);
			list.add(contentInfo);
			String body = HttpHelper.post(Url.feedbook, list).getBody();
			JSONObject jb = new JSONObject(body);
			// A retcode of "00" maps to 99, "1" maps to 102, and any other value maps to 101; a
			// missing retcode, bad JSON or a network error throws and also ends as 101.
			String retcode = jb.getString("retcode");
			if (retcode.equals("00")) {// 正确返回00
				activity.handler.sendEmptyMessage(99);
			} else if (retcode.equals("1")) {// 返回参数错误

				activity.handler.sendEmptyMessage(102);

			} else {// 返回异常

				activity.handler.sendEmptyMessage(101);
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(101);

		}
	}
}
