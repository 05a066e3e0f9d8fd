/*
 * Background job behind saving the profile screen. It copies the form's text fields and radio
 * choices into the activity's fields, posts them with an optional head-portrait file to
 * Url.updateUserInfo, and reports to activity.handler. A retcode of "0" sends message 99 carrying
 * the data string; any other retcode, or any exception while reading, posting or parsing, sends
 * 101, the codes DetailMessageHandler acts on.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Message;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.utils.Url;

import com.baidu.navisdk.util.common.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class UpdateUserInfoThread extends Thread {
	final MyDetailMessageActivity activity;

	UpdateUserInfoThread(MyDetailMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		super.run();

		try {
			// 收集用户信息
			activity.trueName2 = activity.trueNameEdit.getText().toString()
					.trim();
			activity.hometown = activity.hometownEdit.getText().toString()
					.trim();
			activity.currentAddress = activity.addressInput.getText()
					.toString().trim();
			activity.goodPosition = activity.addressEdit.getText().toString()
					.trim();
			activity.birthDate = activity.birthText.getText().toString().trim();
			activity.tiqiuDate = activity.tiqiuText.getText().toString().trim();
			// Radio choices become codes: male checked gives sex "0", otherwise "1"; left foot
			// checked gives masterfoot "0", otherwise "1".
			activity.sex = (activity.maleRadio.isChecked()) ? "0"
					: "1";
			activity.masterFoot = (activity.leftFootRadio.isChecked()) ? "0"
					: "1";

			// 构造参数列表
			Map<String, String> textParams = new HashMap<String, String>();
			// phone and nicheng are sent as already stored on the activity; this thread does not
			// read them from the form.
			textParams.put("phone", activity.phone);
			textParams.put("nicheng", activity.nickname);
			textParams.put("chushengdate", activity.birthDate);
			textParams.put("tiqiutime", activity.tiqiuDate);
			textParams.put("truename", activity.trueName2);
			textParams.put("jiaxiang", activity.hometown);
			textParams.put("nowaddress", activity.currentAddress);
			textParams.put("shanchangwz", activity.goodPosition);
			textParams.put("masterfoot", activity.masterFoot);
			textParams.put("sex", activity.sex);

			// 构造文件参数
			File headPortrait = null;
			// picPath is a static field; when isNotEmpty rejects it, a null file is passed to
			// postTextAndFile.
			if (StringUtils.isNotEmpty(MyDetailMessageActivity.picPath)) {
				headPortrait = new File(MyDetailMessageActivity.picPath);
			}

			// 提交信息
			String jsonStr = HttpHelper.postTextAndFile(Url.updateUserInfo,
					textParams, headPortrait);
			// getString throws when retcode or data is missing, and the catch below turns that
			// into message 101.
			JSONObject object = new JSONObject(jsonStr.toString());
			String retcode = object.getString("retcode");
			String data = object.getString("data");
			if ("0".equals(retcode)) {
				Message msg = Message.obtain();
				msg.obj = data;
				msg.what = 99;
				activity.handler.sendMessage(msg);
			} else {
				activity.handler.sendEmptyMessage(101);
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(101);
		}
	}
}
