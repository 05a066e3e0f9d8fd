package cn.evtevel.footballbrother.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A dialog picking the date and time of a match. It opens on the time given as text
 * ("2016年 5月 7日  18:30") and writes the picked one into a TextView as "2016- 5- 7 18:30",
 * the form the publish screens send.
 */
public class MatchDatePicker {

	private final Activity activity;
	private final String initDateTime;
	private DatePicker datePicker;
	private TimePicker timePicker;

	public MatchDatePicker(Activity activity, String initDateTime) {
		this.activity = activity;
		this.initDateTime = initDateTime;
	}

	public void show(final TextView target) {
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		datePicker = new DatePicker(activity);
		timePicker = new TimePicker(activity);
		timePicker.setIs24HourView(true);
		layout.addView(datePicker);
		layout.addView(timePicker);

		Calendar start = parseInit();
		datePicker.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH),
				start.get(Calendar.DAY_OF_MONTH), null);
		timePicker.setHour(start.get(Calendar.HOUR_OF_DAY));
		timePicker.setMinute(start.get(Calendar.MINUTE));

		new AlertDialog.Builder(activity)
				.setTitle(initDateTime)
				.setView(layout)
				.setPositiveButton("设置", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						target.setText(getDateTime());
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}

	/** The picked time as "yyyy- M- d HH:mm". */
	String getDateTime() {
		return datePicker.getYear() + "- " + (datePicker.getMonth() + 1) + "- "
				+ datePicker.getDayOfMonth() + " " + twoDigits(timePicker.getHour()) + ":"
				+ twoDigits(timePicker.getMinute());
	}

	/** Year, month, day, hour and minute are the first five numbers of the text; else now. */
	private Calendar parseInit() {
		Calendar calendar = Calendar.getInstance();
		List<Integer> numbers = new ArrayList<Integer>();
		Matcher matcher = Pattern.compile("\\d+").matcher(initDateTime);
		while (matcher.find()) {
			numbers.add(Integer.valueOf(matcher.group()));
		}
		if (numbers.size() >= 5) {
			calendar.set(numbers.get(0), numbers.get(1) - 1, numbers.get(2), numbers.get(3),
					numbers.get(4));
		}
		return calendar;
	}

	private static String twoDigits(int value) {
		return value < 10 ? "0" + value : String.valueOf(value);
	}
}
