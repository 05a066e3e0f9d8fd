package cn.evtevel.footballbrother.widget.tools;

import java.util.List;

/**
 * When the month changes, the day wheel gets that month's days (29 or 28 in February, by the
 * leap-year rule for the chosen year).
 */
class MonthChangeListener implements WheelView.OnWheelChangedListener {
	final WheelMain wheelMain;
	private final List<String> bigMonths;
	private final List<String> littleMonths;

	MonthChangeListener(WheelMain wheelMain, List<String> bigMonths, List<String> littleMonths) {
		this.wheelMain = wheelMain;
		this.bigMonths = bigMonths;
		this.littleMonths = littleMonths;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		showDays(wheelMain.yearWheel.getCurrentItem() + WheelMain.START_YEAR, String.valueOf(newValue + 1));
	}

	/** Gives the day wheel the days of the month ("1" to "12") in that year. */
	void showDays(int year, String month) {
		if (bigMonths.contains(month)) {
			wheelMain.dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
		} else if (littleMonths.contains(month)) {
			wheelMain.dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
		} else if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
			wheelMain.dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
		} else {
			wheelMain.dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
		}
	}
}
