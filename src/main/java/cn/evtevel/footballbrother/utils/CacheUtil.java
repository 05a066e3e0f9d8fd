package cn.evtevel.footballbrother.utils;

import android.content.Context;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Keeps objects (such as the city list) in the app's private files under a key, so that they
 * outlive the process and a "clear cache".
 */
public class CacheUtil {

	private static String fileName(String key) {
		return "cache_" + key;
	}

	/** Writes the object under key; a failure is only logged. */
	public static void saveObject(Context context, String key, Serializable object) {
		try {
			ObjectOutputStream out = new ObjectOutputStream(
					context.openFileOutput(fileName(key), Context.MODE_PRIVATE));
			try {
				out.writeObject(object);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			LogUtils.e(e);
		}
	}

	/** The object kept under key, or null when none was kept or it cannot be read. */
	public static Object readObject(Context context, String key) {
		try {
			ObjectInputStream in = new ObjectInputStream(context.openFileInput(fileName(key)));
			try {
				return in.readObject();
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
