package cn.evtevel.footballbrother.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/** The app's cache folders (kept server replies, downloaded pictures): their size and clearing. */
public class CacheUtils {

	/** Deletes everything in the internal and external cache folders. */
	public static void clearCache(Context context) {
		deleteContents(context.getCacheDir());
		deleteContents(context.getExternalCacheDir());
	}

	/** The size of both cache folders as text, such as "0B", "12.50KB" or "3.20MB". */
	public static String getCacheSize(Context context) {
		long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
		if (size < 1024) {
			return size + "B";
		}
		if (size < 1024 * 1024) {
			return String.format(Locale.US, "%.2fKB", size / 1024.0);
		}
		if (size < 1024L * 1024 * 1024) {
			return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
		}
		return String.format(Locale.US, "%.2fGB", size / (1024.0 * 1024 * 1024));
	}

	private static long sizeOf(File file) {
		if (file == null || !file.exists()) {
			return 0;
		}
		if (file.isFile()) {
			return file.length();
		}
		long size = 0;
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				size += sizeOf(child);
			}
		}
		return size;
	}

	private static void deleteContents(File dir) {
		if (dir == null) {
			return;
		}
		File[] children = dir.listFiles();
		if (children == null) {
			return;
		}
		for (File child : children) {
			if (child.isDirectory()) {
				deleteContents(child);
			}
			child.delete();
		}
	}
}
