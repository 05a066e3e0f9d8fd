/*
 * Background thread that posts the mood parameters to the server and hands the response body to
 * the activity's handler inside a Message, where WriteMoodResultHandler reads it as a String.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Message;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.http.HttpResult;
import cn.evtevel.footballbrother.utils.Url;

import java.util.List;

/** 心情提交线程类 */
class MoodSubmitThread extends Thread {
	
	/** 外部类引用对象 */
	final WriteMoodActivity activity;
	
	/** 提交条件 */
	private final List params;
	
	/** 返回结果 */
	private String result;
	
	MoodSubmitThread(WriteMoodActivity activity, List params) {
		this.activity = activity;//初始化外部类引用对象
		this.params = params;// 提交的数据
	}
	
	@Override
	public void run() {
		// 发表信息到服务器
		try {
			HttpResult http = HttpHelper.post(Url.getMakeAShow, params);//通过Http请求获取数据
			// A null HTTP result becomes an empty string, which the result handler treats as a
			// failed post.
			if (http == null) {//如果http结果为空
				result = "";
				
			} else {
				result = http.getBody();//否则返回result数据
			}
			Message msg = Message.obtain();
			msg.obj = result;
			activity.handler.sendMessage(msg);// 发表信息回调结果
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
