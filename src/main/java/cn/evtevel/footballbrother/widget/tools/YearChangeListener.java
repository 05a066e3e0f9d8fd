package cn.evtevel.footballbrother.widget.tools;

import java.util.List;

/**
 * When the year changes, the day wheel gets the days of the chosen month in that year (29 or 28 in
 * February, by the leap-year rule).
 */
class YearChangeListener extends MonthChangeListener {

	YearChangeListener(WheelMain wheelMain, List<String> bigMonths, List<String> littleMonths) {
		super(wheelMain, bigMonths, littleMonths);
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		showDays(newValue + WheelMain.START_YEAR, String.valueOf(wheelMain.monthWheel.getCurrentItem() + 1));
	}
}
