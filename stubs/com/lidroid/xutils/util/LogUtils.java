// Stand-in for xUtils 2.x (com.lidroid.xutils): a small HTTP helper doing real POSTs with httpclient 4.5; not the vendor's code.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {

	public static void i(String msg) {
		Log.i("xUtils", String.valueOf(msg));
	}
}
