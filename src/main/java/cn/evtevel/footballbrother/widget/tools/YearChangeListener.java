package cn.evtevel.footballbrother.widget.tools;

import java.util.List;

/**
 * When the year changes, the day wheel gets the days of the chosen month in that year (29 or 28 in
 * February, by the leap-year rule).
 */
class YearChangeListener implements WheelView.OnWheelChangedListener {
	final WheelMain wheelMain;
	private final List<String> bigMonths;
	private final List<String> littleMonths;

	YearChangeListener(WheelMain wheelMain, List<String> bigMonths, List<String> littleMonths) {
		this.wheelMain = wheelMain;
		this.bigMonths = bigMonths;
		this.littleMonths = littleMonths;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		int year = newValue + WheelMain.START_YEAR;
		String month = String.valueOf(wheelMain.monthWheel.getCurrentItem() + 1);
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
