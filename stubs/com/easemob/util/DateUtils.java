// Stand-in for the EaseMob chat SDK 2.x (com.easemob): keeps contacts, groups and messages in memory; not the vendor's code.
package com.easemob.util;

public class DateUtils {

	/** A duration in milliseconds as "mm:ss", e.g. 75000 gives "01:15". */
	public static String toTime(int ms) {
		int seconds = ms / 1000;
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}
}
