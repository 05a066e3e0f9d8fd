/*
 * Sets up date and time wheels inside a given layout view and reads the chosen values back. type
 * picks the wheels shown: 0 year, 1 year and month, 2 year and week, 3 year, month and day, 4
 * year, month, day, hour and minute; the rest are hidden. Callers construct it with the view, set
 * screenheight if wanted, call initDateTimePicker to fill the wheels, then read getTime or the
 * single getters. A year position is the offset from START_YEAR, month and day positions are one
 * less than their values, and END_YEAR becomes the current year on construction.
 */
package cn.evtevel.footballbrother.widget.tools;

import android.text.format.Time;
import android.view.View;

import cn.evtevel.footballbrother.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WheelMain {
	/** The default setting of start year  **/
	static int START_YEAR = 1910;
	/** The end year, set to the current year on construction **/
	private static int END_YEAR;

	/**
	 * Assigned in initDateTimePicker, so the getters only work after that call.
	 */
	WheelView yearWheel;
	WheelView monthWheel;
	private WheelView weekWheel;
	WheelView dayWheel;
	private WheelView hourWheel;
	private WheelView minuteWheel;
	private View view;
	/** Determine whether year,month,day**/
	private int type;
	/** Screen height **/
	public int screenheight;
	
	/**
	 * Only its year is used, to set END_YEAR.
	 */
	private Time time = new Time("GMT+8");

	/**
	 * @param view (Xml file)
	 */
	public WheelMain(View view) {
		super();
		// END_YEAR is static, so each new instance resets it to the current year for all
		// instances, overriding any earlier setEND_YEAR.
		time.setToNow();
		END_YEAR=time.year;
		this.view = view;
		type = 0;
		setView(view);
	}

	/**
	 * @param view (Xml file的根布局)
	 * @param type (yyyy | yyyy-MM | yyyy-MM-dd | yyyy-MM-dd hh:mm)
	 */
	public WheelMain(View view, int type) {
		super();
		time.setToNow();
		END_YEAR=time.year;
		this.view = view;
		this.type = type;
		setView(view);
	}

	public static int getEND_YEAR() {
		return END_YEAR;
	}

	public static int getSTART_YEAR() {
		return START_YEAR;
	}

	public static void setEND_YEAR(int endYEAR) {
		END_YEAR = endYEAR;
	}

	/**
	 * getYear and getTime add START_YEAR to the wheel position, so changing it after
	 * initDateTimePicker shifts their results.
	 */
	public static void setSTART_YEAR(int startYEAR) {
		START_YEAR = startYEAR;
	}

	public int getDay() {
		return dayWheel.getCurrentItem()+1;
	}

	public int getMonth() {
		// Month position 0 is January, so this returns 1 to 12.
		return monthWheel.getCurrentItem()+1;
	}

	/**
	 * Get current time
	 * @return Current time
	 */
	public String getTime() {
		// Builds the text for the current type; an unknown type gives an empty string.
		StringBuffer sb = new StringBuffer();
		if (type == 3) {
			// Pads month and day to two digits, e.g. positions 110, 2 and 8 with START_YEAR 1910
			// give 2020-03-09.
			sb.append((yearWheel.getCurrentItem() + START_YEAR)).append("-")
					.append((monthWheel.getCurrentItem() + 1) > 9 ? "" : "0")
					.append((monthWheel.getCurrentItem() + 1)).append("-")
					.append(((dayWheel.getCurrentItem() + 1) > 9 ? "" : "0"))
					.append((dayWheel.getCurrentItem() + 1));
		} else if (type == 1) {
			sb.append((yearWheel.getCurrentItem() + START_YEAR)).append("-")
					.append((monthWheel.getCurrentItem() + 1) > 9 ? "" : "0")
					.append((monthWheel.getCurrentItem() + 1));
		} else if (type == 2) {
			// Year and the one-based week separated by a space, e.g. 2020 5.
			sb.append((yearWheel.getCurrentItem() + START_YEAR)).append(" ")
					.append((weekWheel.getCurrentItem() + 1));
		} else if (type == 0) {
			sb.append((yearWheel.getCurrentItem() + START_YEAR));
		} else if (type == 4) {
			// No zero padding here, so year 2020, March 9 at 8:05 gives 2020-3-9 8:5.
			sb.append(yearWheel.getCurrentItem() + START_YEAR)
					.append("-").append((monthWheel.getCurrentItem() + 1))
					.append("-").append((dayWheel.getCurrentItem() + 1))
					.append(" ").append(hourWheel.getCurrentItem())
					.append(":").append(minuteWheel.getCurrentItem());
		}

		return sb.toString();
	}

	public View getView() {
		return view;
	}

	public int getWeek() {
		return weekWheel.getCurrentItem() + 1;
	}

	/**
	 * Get the number of weeks in a year
	 * @param i
	 * @return Number of weeks in a year
	 */
	public int getWeeks(int i) {
		// Weeks start on Monday, and week 1 is the first week lying wholly in the year;
		// getActualMaximum(3), 3 being Calendar.WEEK_OF_YEAR, is then that year's highest week
		// number.
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		calendar.set(Calendar.YEAR, i);
		calendar.setFirstDayOfWeek(Calendar.MONDAY);
		calendar.setMinimalDaysInFirstWeek(7);
		int j = calendar.getActualMaximum(3);
		return j;
	}

	public int getYear() {
		return yearWheel.getCurrentItem() + START_YEAR;
	}

	public void initDateTimePicker(int year, int month, int day, int week) {
		// Reorders its arguments to match the longer form, in which week comes before day, and
		// sets hour and minute to 0.
		initDateTimePicker(year, month, week, day, 0, 0);
	}

	public void initDateTimePicker(int year, int month, int week, int day,
			int hour, int minute) {
		// Month numbers as text for the 31-day and 30-day months; a month in neither list is
		// February.
		String month_31[] = { "1", "3", "5", "7", "8", "10", "12" };
		String month_30[] = { "4", "6", "9", "11" };
		List<String> list_big = Arrays.asList(month_31);
		List<String> list_little = Arrays.asList(month_30);
		// The view must contain all six wheels, because each gets a text size at the end whatever
		// the type.
		yearWheel = (WheelView) view.findViewById(R.id.year);
		monthWheel = (WheelView) view.findViewById(R.id.month);
		weekWheel = (WheelView) view.findViewById(R.id.week);
		dayWheel = (WheelView) view.findViewById(R.id.day);
		hourWheel = (WheelView) view.findViewById(R.id.hour);
		minuteWheel = (WheelView) view.findViewById(R.id.minute);

		// Both listeners are built for every type, but they are attached only in types 1 to 4, and
		// the month one is not attached in type 2.
		YearChangeListener wheelListener_year = new YearChangeListener(this,list_big,list_little);
		MonthChangeListener wheelListener_month = new MonthChangeListener(this,list_big,list_little);

		if (type == 0) {
			dayWheel.setVisibility(View.GONE);
			monthWheel.setVisibility(View.GONE);
			weekWheel.setVisibility(View.GONE);
			hourWheel.setVisibility(View.GONE);
			minuteWheel.setVisibility(View.GONE);
			yearWheel.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));// 设置"年"的显示数据
			yearWheel.setCyclic(true);// 可循环滚动
			yearWheel.setLabel("     年");// 添加文字
			// The wheel position is the offset from START_YEAR, e.g. 2020 with START_YEAR 1910 is
			// position 110.
			yearWheel.setCurrentItem(year - START_YEAR);// 初始化时显示的数据
		} else if (type == 4) {
			weekWheel.setVisibility(View.GONE);
			yearWheel.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));// 设置"年"的显示数据
			yearWheel.setCyclic(true);// 可循环滚动
			yearWheel.setLabel("年");// 添加文字
			yearWheel.setCurrentItem(year - START_YEAR);// 初始化时显示的数据

			monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
			monthWheel.setCyclic(true);
			monthWheel.setLabel("月");
			// month is zero-based here, so 2 selects the third row, March.
			monthWheel.setCurrentItem(month);

			dayWheel.setCyclic(true);
			// First judgment whether there are the big and small months
			if (list_big.contains(String.valueOf(month + 1))) {
				// month + 1 is the calendar month: big months get 31 days, small ones 30, and
				// February 29 or 28.
				dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
			} else if (list_little.contains(String.valueOf(month + 1))) {
				dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
			} else {
				// The judge of leap year
				//闰年的算法是：四年一闰，百年不闰，四百年再闰
				if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)
					dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
				else
					dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
			}
			dayWheel.setLabel("日");
			// day is one-based, so day 9 sits at position 8.
			dayWheel.setCurrentItem(day-1);
			
			hourWheel.setAdapter(new NumericWheelAdapter(0, 23));
            hourWheel.setCyclic(true);
            hourWheel.setLabel("时");
            // Hour and minute positions equal their values, since those ranges start at 0.
            hourWheel.setCurrentItem(hour);

            minuteWheel.setAdapter(new NumericWheelAdapter(0, 59));
            minuteWheel.setCyclic(true);
            minuteWheel.setLabel("分");
            minuteWheel.setCurrentItem(minute);

			// 添加"年"监听
			yearWheel.addChangingListener(wheelListener_year);
			// 添加"月"监听
			monthWheel.addChangingListener(wheelListener_month);
		} else if (type == 1) {
			weekWheel.setVisibility(View.GONE);
			dayWheel.setVisibility(View.GONE);
			hourWheel.setVisibility(View.GONE);
			minuteWheel.setVisibility(View.GONE);

			yearWheel.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
			yearWheel.setCyclic(true);
			yearWheel.setLabel("年");
			yearWheel.setCurrentItem(year - START_YEAR);
			monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
			monthWheel.setCyclic(true);
			monthWheel.setLabel("月");
			monthWheel.setCurrentItem(month);

			yearWheel.addChangingListener(wheelListener_year);
			monthWheel.addChangingListener(wheelListener_month);
		} else if (type == 3) {
			weekWheel.setVisibility(View.GONE);
			hourWheel.setVisibility(View.GONE);
			minuteWheel.setVisibility(View.GONE);

			// Year
			yearWheel.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));// 设置"年"的显示数据
			yearWheel.setCyclic(true);// 可循环滚动
			yearWheel.setLabel("年");// 添加文字
			yearWheel.setCurrentItem(year - START_YEAR);// 初始化时显示的数据

			// Month
			monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
			monthWheel.setCyclic(true);
			monthWheel.setLabel("月");
			monthWheel.setCurrentItem(month);

			dayWheel.setCyclic(true);
			// 判断大小月及是否闰年,用来确定"日"的数据
			if (list_big.contains(String.valueOf(month + 1))) {
				dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
			} else if (list_little.contains(String.valueOf(month + 1))) {
				dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
			} else {
				// 闰年
				//闰年的算法是：四年一闰，百年不闰，四百年再闰
				if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)
					dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
				else
					dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
			}
			dayWheel.setLabel("日");
			dayWheel.setCurrentItem(day-1);

			yearWheel.addChangingListener(wheelListener_year);
			// 添加"月"监听
			monthWheel.addChangingListener(wheelListener_month);
		} else if (type == 2) {
			// Year and week only; the number of weeks follows getWeeks for the starting year.
			monthWheel.setVisibility(View.GONE);
			dayWheel.setVisibility(View.GONE);
			hourWheel.setVisibility(View.GONE);
			minuteWheel.setVisibility(View.GONE);

			yearWheel.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));// 设置"年"的显示数据
			yearWheel.setCyclic(true);// 可循环滚动
			yearWheel.setLabel("年");// 添加文字
			yearWheel.setCurrentItem(year - START_YEAR);// 初始化时显示的数据

			weekWheel.setAdapter(new NumericWheelAdapter(1, getWeeks(year)));
			weekWheel.setCyclic(true);
			weekWheel.setLabel("周");
			// week is one-based, so week 1 is position 0.
			weekWheel.setCurrentItem(week - 1);

			yearWheel.addChangingListener(wheelListener_year);
		}
		
		
		//Font size
		int textsize = 0;
		// Integer division drops the remainder first: screenheight 1920 gives 19 * 3 = 57 for type
		// 0 and 76 for the others, and a screenheight left at 0 gives 0.
		if (type == 0) {
			textsize = screenheight / 100 * 3;
		} else if (type == 1) {
			textsize = screenheight / 100 * 4;
		} else if (type == 2) {
			textsize = screenheight / 100 * 4;
		} else if (type == 3) {
			textsize = screenheight / 100 * 4;
		} else if (type == 4) {
			textsize = screenheight / 100 * 4;
		}
		
		dayWheel.TEXT_SIZE = textsize;
		weekWheel.TEXT_SIZE = textsize;
		monthWheel.TEXT_SIZE = textsize;
		yearWheel.TEXT_SIZE = textsize;
		hourWheel.TEXT_SIZE = textsize;
		minuteWheel.TEXT_SIZE = textsize;
		
	}
	
	public void setView(View view) {
		// Only stores the view; wheels already looked up keep coming from the old view until
		// initDateTimePicker runs again.
		this.view = view;
	}
}
