package cn.evtevel.footballbrother.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date parsing and formatting with a pattern, and the short forms of the server's date texts. */
public class DateUtils2 {

	/** The date in text such as "2015-06-01", or null when the text does not fit the pattern. */
	public static Date parse(String text, String pattern) {
		try {
			return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
		} catch (ParseException e) {
			return null;
		}
	}

	public static String format(Date date, String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}

	/** The day of a server date-time ("2015-06-01 10:00:00" gives "2015-06-01"). */
	public static String formatDate(String dateTime) {
		int space = dateTime.indexOf(' ');
		return space < 0 ? dateTime : dateTime.substring(0, space);
	}

	/**
	 * Hours and minutes of a server time or date-time: "09:00:00" and "2015-06-01 10:00:00" give
	 * "09:00" and "10:00".
	 */
	public static String formatTime(String time) {
		int space = time.indexOf(' ');
		if (space >= 0) {
			time = time.substring(space + 1);
		}
		return time.length() > 5 ? time.substring(0, 5) : time;
	}
}
