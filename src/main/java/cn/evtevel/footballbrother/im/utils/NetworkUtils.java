package cn.evtevel.footballbrother.im.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.util.List;

/** Network state checks, and a few small helpers the chat screens use. */
public class NetworkUtils {

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** True for null or "". */
	public static boolean isEmpty(String text) {
		return TextUtils.isEmpty(text);
	}

	/** The class name of the activity on top of the app's task, or "" when none is known. */
	@SuppressWarnings("deprecation")
	public static String getTopActivityName(Context context) {
		ActivityManager manager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
		if (tasks.isEmpty()) {
			return "";
		}
		return tasks.get(0).topActivity.getClassName();
	}
}
