/*
 * Handler for PublishYuezhanActivity that first closes the progress dialog for any message. Code
 * 99 parses the JSON reply and toasts its message. Code 101 toasts a fixed text. Other codes, such
 * as 109 from TeamSyncThread, only close the dialog.
 */
package cn.evtevel.footballbrother.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.evtevel.footballbrother.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PublishResultHandler extends Handler {
	final PublishYuezhanActivity publishActivity;

	PublishResultHandler(PublishYuezhanActivity publishYuezhanActivity) {
		this.publishActivity = publishYuezhanActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		publishActivity.progressDialog.dismiss();
		switch (msg.what) {

		case 99:
			String str = (String) msg.obj;
			LogUtils.v("");
			JSONObject object;
			try {
				object = new JSONObject(str);
				// getString throws if message or retcode is missing, so malformed replies reach
				// the fallback toast in the catch.
				String message = object.getString("message");
				// On the matching retcode, the screen returns RESULT_OK to its caller and
				// finishes. The server's message is toasted either way.
				if ("".equals(object.getString("retcode"))) {
					publishActivity.setResult(Activity.RESULT_OK);
					publishActivity.finish();
				}
				Toast.makeText(publishActivity.activity, message, 0).show();
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(publishActivity.activity, "", 0).show();
			}
			break;

		case 101:
			LogUtils.v("");
			Toast.makeText(publishActivity.activity, "", 0).show();
			break;

		default:
			break;
		}

	}
}
