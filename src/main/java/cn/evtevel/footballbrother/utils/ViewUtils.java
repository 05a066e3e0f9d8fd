package cn.evtevel.footballbrother.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import cn.evtevel.footballbrother.application.BaseApplication;
import cn.evtevel.footballbrother.base.LocalUserInfo;

/** Static helpers for views, resources, preferences and the login state. */
public class ViewUtils {

	public static Context getContext() {
		return BaseApplication.getContext();
	}

	public static String getString(int resId) {
		return getContext().getString(resId);
	}

	public static Drawable getDrawable(int resId) {
		return getContext().getResources().getDrawable(resId);
	}

	/** The app's preferences file "login_set". */
	public static SharedPreferences getPreferences() {
		return BaseApplication.getSharedPreferences();
	}

	public static View inflate(int layoutId) {
		return View.inflate(getContext(), layoutId, null);
	}

	public static int dip2px(int dip) {
		return (int) (dip * getContext().getResources().getDisplayMetrics().density + 0.5f);
	}

	/** A user is logged in while LocalUserInfo holds a chat id ("UserId", blanked on logout). */
	public static boolean isLogin() {
		return !TextUtils.isEmpty(LocalUserInfo.getInstance().getUserInfo("UserId"));
	}
}
