// Stand-in for the EaseMob chat SDK 2.x (com.easemob): keeps contacts, groups and messages in memory; not the vendor's code.
package com.easemob.util;

import java.util.Locale;

public class TextFormater {

	/** A byte count for display: "512B", "1.50KB", "2.00MB", "1.00GB". */
	public static String getDataSize(long bytes) {
		if (bytes < 1024) {
			return bytes + "B";
		} else if (bytes < 1024L * 1024) {
			return String.format(Locale.US, "%.2fKB", bytes / 1024.0);
		} else if (bytes < 1024L * 1024 * 1024) {
			return String.format(Locale.US, "%.2fMB", bytes / (1024.0 * 1024));
		}
		return String.format(Locale.US, "%.2fGB", bytes / (1024.0 * 1024 * 1024));
	}
}
