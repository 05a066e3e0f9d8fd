package cn.evtevel.footballbrother.utils;

import android.content.Context;

/** Holds the application context handed over at start. */
public class AppHelper {
	private static final AppHelper instance = new AppHelper();
	private Context context;

	public static AppHelper getInstance() {
		return instance;
	}

	public void init(Context context) {
		this.context = context;
	}
}
