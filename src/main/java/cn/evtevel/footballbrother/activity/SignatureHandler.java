/*
 * Handles the signature submit result on the handler's thread after SignatureSubmitTask finishes.
 * It closes the progress dialog if it is showing. A message with what 101 means the request
 * failed, and what 99 carries the parsed JSON reply in obj.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.utils.Constant;

import org.json.JSONObject;

class SignatureHandler extends Handler {
	final SignatureActivity activity;

	SignatureHandler(SignatureActivity signatureactivity) {
		activity = signatureactivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		if (msg.what == 101) {
			Toast.makeText(activity,
					"请求服务器失败", 0).show();
		} else if (msg.what == 99) {
			JSONObject jsonobj = (JSONObject) msg.obj;
			try {
				// Only a reply with retcode "0" saves the signature.
				if ("0".equals(jsonobj.optString("retcode"))) {

					// The new text goes into the launch intent under gerendesc and into the local
					// user info cache, then that intent is returned with RESULT_OK so the caller
					// can show the new signature.
					activity.launchIntent.putExtra("gerendesc", activity.pendingSignature);
					LocalUserInfo.getInstance().setUserInfo(
							Constant.GERENDESC, activity.pendingSignature);
					activity.setResult(SignatureActivity.RESULT_OK, activity.launchIntent);
					activity.finish();
					Toast.makeText(activity,
							"修改成功", 0).show();
				} else {
					Toast.makeText(activity,
							"修改失败", 0).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
