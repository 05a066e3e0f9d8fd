/*
 * Background thread for changing the password. It posts the phone with the old and new passwords,
 * each passed through PasswordEncoder, then hands the server retcode to the activity's handler. A
 * reply arrives as a plain message whose obj is the retcode string. Any exception, from the
 * network or from a missing JSON key, sends the empty message ERROR instead, and
 * PasswordChangeHandler reads both kinds on the UI side.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Message;
import android.util.Log;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.http.HttpResult;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.PasswordEncoder;
import cn.evtevel.footballbrother.utils.Url;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class UpdatePasswordTask extends Thread {
	private final String phone;
	private final String oldPassword;
	private final String newPassword;
	final RenamePasswordActivity activity;

	UpdatePasswordTask(RenamePasswordActivity renamepasswordactivity, String string,
			String string2, String string3) {
		activity = renamepasswordactivity;
		phone = string;
		oldPassword = string2;
		newPassword = string3;
	}

	@Override
	public void run() {
		try {
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			BasicNameValuePair param1 = new BasicNameValuePair("phone", phone);
			BasicNameValuePair param2 = new BasicNameValuePair("oldPassword",
					PasswordEncoder.encode(oldPassword));
			BasicNameValuePair param3 = new BasicNameValuePair("newPassword",
					PasswordEncoder.encode(newPassword));
			params.add(param1);
			params.add(param2);
			params.add(param3);
			Log.i("RenamePasswordActivity", "username==" + phone);
			HttpResult result = HttpHelper.post(Url.updatePassword,
					params);
			String xml = result.getBody();
			JSONObject jsonObject = new JSONObject(xml);
			// Both keys must be present; a missing one throws and is reported as ERROR.
			String retcode = jsonObject.getString("retcode");
			String message = jsonObject.getString("message");
			// Only obj is set here; what keeps its default of 0, and the retcode string travels in
			// obj.
			Message msg = Message.obtain();
			msg.obj = retcode;
			activity.handler.sendMessage(msg);
			LogUtils.v("retcode====" + retcode + "==message==" + message);
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(RenamePasswordActivity.ERROR);
		}
	}
}
