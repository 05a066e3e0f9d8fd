package cn.evtevel.footballbrother.utils;

/** String helpers. */
public class StringUtils2 {

	/** True for null and "". */
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
