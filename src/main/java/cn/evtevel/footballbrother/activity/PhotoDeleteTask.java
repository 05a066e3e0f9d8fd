/*
 * Deletes one photo on the server from a worker thread and hands the result to the photo viewer's
 * handler. It posts imgId to the team or the personal delete URL, chosen by the activity's type,
 * and reads retcode from the JSON body. It sends retcode as msg.obj with what left at 0. Any
 * exception sends an empty message with what 11 instead, which PhotoDeleteHandler2 reports as a
 * failure.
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

class PhotoDeleteTask implements Runnable{
	private String result;
	final PhotoDeleteClickListener listener;
	private final String imgId;

	PhotoDeleteTask(PhotoDeleteClickListener photoDeleteClickListener, String imgId){
		this.listener=photoDeleteClickListener;
		this.imgId=imgId;
	}
	
	@Override
	public void run() {
		try {
			HttpResult httpResult = null;
			listener.activity.deleteDialog.show();
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("imgId", imgId));
			LogUtils.v("----------imgId-------" + imgId);

			if("team".equals(listener.activity.type)){
				httpResult = HttpHelper
						.post(Url.delTeamImg, params);
			}else if("people".equals(listener.activity.type)){
				httpResult = HttpHelper
						.post(Url.delImg, params);
			}
			listener.activity.deleteDialog.dismiss();

			result = httpResult.getBody();

			// getString throws JSONException when retcode is absent, so a body without retcode
			// lands in the catch and is reported as what 11.
			String retcode2 = new JSONObject(result).getString("retcode");
			
			Message msg = Message.obtain();
			msg.obj = retcode2;
			listener.activity.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
			listener.activity.handler.sendEmptyMessage(11);
		}
	}
}
