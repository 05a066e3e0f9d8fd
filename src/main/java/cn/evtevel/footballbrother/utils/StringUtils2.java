package cn.evtevel.footballbrother.utils;

/** String helpers. */
public class StringUtils2 {

	/** True for null and "". */
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/** The JSON object in a reply, without what comes before its first '{' (e.g. a byte-order mark). */
	public static String cleanJson(String s) {
		int start = s.indexOf('{');
		return start > 0 ? s.substring(start) : s;
	}
}
