package cn.evtevel.footballbrother.base;

import android.content.Context;
import android.content.SharedPreferences;

import cn.evtevel.footballbrother.application.BaseApplication;
import cn.evtevel.footballbrother.utils.Constant;

/** The logged-in user's profile, kept by key (Constant.*) in a preferences file. */
public class LocalUserInfo {
	private static LocalUserInfo instance;
	private final Context context;
	private final SharedPreferences prefs;

	private LocalUserInfo(Context context) {
		this.context = context;
		prefs = context.getSharedPreferences("local_user_info", Context.MODE_PRIVATE);
	}

	/** The store of the running application (a new one when the application is created anew). */
	public static synchronized LocalUserInfo getInstance() {
		if (instance == null || instance.context != BaseApplication.getContext()) {
			instance = new LocalUserInfo(BaseApplication.getContext());
		}
		return instance;
	}

	public String getUserInfo(String key) {
		return prefs.getString(key, "");
	}

	public void setUserInfo(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	/** Forgets what the registration steps kept (CompleteUserInfoStep1/2/3), before a new registration. */
	public void removeRegUserInfo() {
		String[] keys = { Constant.NICHENG, Constant.TRUENAME, Constant.SEX, Constant.SHENFEN, Constant.CHUSHENGDATE,
				Constant.TALL, Constant.WEIGHT, Constant.TIQIUTIME, Constant.SHANCHANGWZ, Constant.MASTERFOOT,
				Constant.NUMBER, Constant.AB_JG, Constant.AB_JS, Constant.AB_NL, Constant.AB_FS, Constant.AB_LL,
				Constant.AB_SD, Constant.SKILL_CHARACTOR };
		SharedPreferences.Editor editor = prefs.edit();
		for (String key : keys) {
			editor.remove(key);
		}
		editor.commit();
	}
}
