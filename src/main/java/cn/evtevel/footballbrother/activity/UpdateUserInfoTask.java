/*
 * Background thread that saves the registration profile. It reads each form field from the
 * activity, trims it and stores it back on the activity, encodes gender and master foot as "0" or
 * "1", and posts them along with an optional picture file. A reply retcode of "0" sends 99 to the
 * activity's handler; any other retcode, or any exception, sends 101.
 */
package cn.evtevel.footballbrother.activity;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.utils.Url;

import com.baidu.navisdk.util.common.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class UpdateUserInfoTask extends Thread {
	final RegistDetailMessageActivity activity;

	UpdateUserInfoTask(RegistDetailMessageActivity registdetailmessageactivity) {
		this.activity = registdetailmessageactivity;
	}

	@Override
	public void run() {
		super.run();
		try {
			activity.trueName = activity.trueNameEdit.getText().toString().trim();
			activity.hometown = activity.hometownEdit.getText().toString().trim();
			activity.nowAddress = activity.nowAddressEdit.getText().toString().trim();
			activity.skills = activity.skillEdit.getText().toString().trim();
			activity.birthday = activity.birthdayView.getText().toString().trim();
			activity.tiqiuTime = activity.tiqiuTimeView.getText().toString().trim();

			// A checked male button gives sex "1" and anything else "0"; for masterfoot, the
			// not-master button gives "0" and any other choice "1".
			if (activity.maleButton.isChecked()) {
				activity.gender = "1";
			} else {
				activity.gender = "0";
			}

			if (activity.notMasterButton.isChecked()) {
				activity.masterFoot = "0";
			} else {
				activity.masterFoot = "1";
			}

			Map<String, String> textParams = new HashMap<String, String>();
			textParams.put("phone", activity.phone);
			textParams.put("nicheng", activity.nickname);
			textParams.put("chushengdate", activity.birthday);
			textParams.put("tiqiutime", activity.tiqiuTime);
			textParams.put("truename", activity.trueName);
			textParams.put("jiaxiang", activity.hometown);
			textParams.put("nowaddress", activity.nowAddress);
			textParams.put("shanchangwz", activity.skills);
			textParams.put("masterfoot", activity.masterFoot);
			textParams.put("sex", activity.gender);

			// The file stays null unless the static picPath is non-empty.
			File file = null;
			if (StringUtils.isNotEmpty(RegistDetailMessageActivity.picPath)) {
				file = new File(RegistDetailMessageActivity.picPath);
			}
			String xml = HttpHelper.postTextAndFile(
					Url.updateUserInfo, textParams, file);

			// A parse failure or a missing retcode key lands in the catch block and is reported as
			// 101.
			JSONObject jsonObject = new JSONObject(xml.toString());
			String retcode = jsonObject.getString("retcode");
			if ("0".equals(retcode)) {
				activity.handler.sendEmptyMessage(99);
			} else {
				activity.handler.sendEmptyMessage(101);
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(101);
		}
	}
}
