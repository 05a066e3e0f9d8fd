package cn.evtevel.footballbrother.base;

import android.content.Context;
import android.content.SharedPreferences;

import cn.evtevel.footballbrother.application.BaseApplication;

/** The logged-in user's profile, kept by key (Constant.*) in a preferences file. */
public class LocalUserInfo {
	private static LocalUserInfo instance;
	private final SharedPreferences prefs;

	private LocalUserInfo(Context context) {
		prefs = context.getSharedPreferences("local_user_info", Context.MODE_PRIVATE);
	}

	public static synchronized LocalUserInfo getInstance() {
		if (instance == null) {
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
}
