/*
 * Every message goes to Android's log under one tag, and error can take either text or a
 * Throwable.
 */
package cn.evtevel.footballbrother.utils;

import android.util.Log;

/** Log helpers under one tag. */
public class LogUtils {
	private static final String TAG = "footballbrother";

	public static void v(String msg) {
		// String.valueOf turns a null message into the text "null" before it is logged.
		Log.v(TAG, String.valueOf(msg));
	}

	public static void d(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}

	public static void i(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void w(String msg) {
		Log.w(TAG, String.valueOf(msg));
	}

	public static void e(Object msg) {
		if (msg instanceof Throwable) {
			// A Throwable is logged with an empty message plus its stack trace.
			Log.e(TAG, "", (Throwable) msg);
		} else {
			Log.e(TAG, String.valueOf(msg));
		}
	}
}
