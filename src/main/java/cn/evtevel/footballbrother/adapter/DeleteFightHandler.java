/*
 * Receives the result that DeleteFightThread posts and runs it on the thread whose Looper it was
 * created on. It dismisses the adapter's progress dialog for every message, then parses the server
 * JSON for code 99 or reports a failure for code 101.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.evtevel.footballbrother.activity.YuezhanManagerActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认删除约战请求结果反馈
 *
 */
class DeleteFightHandler extends Handler {
	final YuezhanManagerAdapter adapter;

	DeleteFightHandler(YuezhanManagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {

		adapter.progressDialog.dismiss();

		switch (msg.what) {

		case 99:

			String result = (String) msg.obj;
			String retcode;
			String message;
			try {
				JSONObject obj = new JSONObject(result);
				retcode = obj.getString("retcode");
				message = obj.getString("message");

				// Retcode "1" means success: the activity finishes and starts a fresh
				// YuezhanManagerActivity with no transition animation, which reloads the list.
				if ("1".equals(retcode)) {
					// 刷新
					adapter.activity.finish();
					Intent intent = new Intent(adapter.activity,
							YuezhanManagerActivity.class);
					adapter.activity.startActivity(intent);
					adapter.activity.overridePendingTransition(0, 0);

				}

				// The server message is toasted whatever the retcode; a missing retcode or message
				// throws and ends in the generic failure toast instead.
				Toast.makeText(adapter.activity, message, Toast.LENGTH_SHORT).show();
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(adapter.activity, "删除失败，请重试",Toast.LENGTH_SHORT).show();
			}

			break;

		case 101:
			Toast.makeText(adapter.activity, "删除失败，请重试",Toast.LENGTH_SHORT).show();
			break;

		}
	}
}
