/*
 * Reads the response body that MoodSubmitThread sends, closes the publish progress dialog and
 * reports the outcome. An empty body, a retcode other than 00 and unparseable JSON all show the
 * same retry toast; on success the activity returns RESULT_OK with its own intent and finishes.
 */
package cn.evtevel.footballbrother.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/** 心情结果信息处理类 */
class WriteMoodResultHandler extends Handler {
	
	/** 写心情活动类引用 */
	final WriteMoodActivity activity;
	
	/** 构造器 */
	WriteMoodResultHandler(WriteMoodActivity activity) {
		this.activity = activity;//初始化外部类引用
	}

	@Override
	public void handleMessage(Message msg) {
		// The dialog is closed before any result check, so it closes whichever path follows.
		if (activity.publishDialog.isShowing()) {//如果提交对话框显示，则关闭
			activity.publishDialog.dismiss();
		}
		
		String result = (String) msg.obj;//获取返回结果
		if (result == "") {//如果返回结果为空
			Toast.makeText(activity, "发表失败，请重试", Toast.LENGTH_SHORT).show();
			return; // 程序结束
		}
		
		try {
			// 解析，获取发表结果
			JSONObject resultJson = new JSONObject(result);
			// getString throws JSONException when retcode is missing, which falls to the catch
			// below and shows the retry toast.
			String resultFlag = resultJson.getString("retcode");// 00 表示成功
			if ("00".equals(resultFlag)) {// 00 表示成功
				Toast.makeText(activity, "发表成功", Toast.LENGTH_SHORT).show();
				
				activity.setResult(Activity.RESULT_OK, activity.getIntent());
				// 结束运行本页面
				activity.finish();
			} else {
				Toast.makeText(activity, "发表失败，请重试", Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			Toast.makeText(activity, "发表失败，请重试", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}
}
