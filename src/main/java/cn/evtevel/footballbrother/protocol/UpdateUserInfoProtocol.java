/*
 * Gathers profile values for a user-info update and exposes them as a name-to-value map, with
 * Url.updateUserInfo returned by getUrl. It does not extend CachedDataLoader, so sending is left
 * to whoever calls getUrl and buildParams.
 */
package cn.evtevel.footballbrother.protocol;

import android.util.Log;

import cn.evtevel.footballbrother.utils.Url;

import java.util.HashMap;
import java.util.Map;

public class UpdateUserInfoProtocol {

	private static final String TAG = "UpdateUserInfoProtocol";

	private String phone;// 手机号
	private String nickname;// 昵称
	private String trueName;// 真实姓名
	private String hometown;// 家乡
	private String teamRole;// 在球队中的职务
	private String nowAddress;// 现居住地址
	private String workPlace;// 上场位置
	private String extraH;
	private String extraI;
	private String extraJ;

	public UpdateUserInfoProtocol(String phone, String nickname,
			String trueName, String hometown, String teamRole,
			String nowAddress, String workPlace, String extraH, String extraI,
			String extraJ) {
		super();
		this.phone = phone;
		this.nickname = nickname;
		this.trueName = trueName;
		this.nowAddress = nowAddress;
		this.workPlace = workPlace;
		this.hometown = hometown;
		this.teamRole = teamRole;
		this.extraH = extraH;
		this.extraI = extraI;
		this.extraJ = extraJ;

		// Logs the phone value at info level for each instance.
		Log.i(TAG, phone);
	}

	public String getUrl() {

		return Url.updateUserInfo;
	}

	public Map<String, String> buildParams() {
		// A HashMap keeps no insertion order and accepts null values, so a null argument yields a
		// key mapped to null.
		Map<String, String> parameters = new HashMap<String, String>();

		// The map keys differ from the field names: nickname goes under nicheng, hometown under
		// jiaxiang, workPlace under shangchangwz and teamRole under teamzhiwu.
		parameters.put("phone", phone);
		parameters.put("nicheng", nickname);
		parameters.put("truename", trueName);
		parameters.put("jiaxiang", hometown);
		parameters.put("shangchangwz", workPlace);
		parameters.put("teamzhiwu", teamRole);
		parameters.put("nowaddress", nowAddress);

		return parameters;
	}
}
