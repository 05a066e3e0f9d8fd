/*
 * When the city wheel stops scrolling, reapplies the enlarged text to the row now at its current
 * position; nothing happens when scrolling starts. It only highlights and leaves selectedCity to
 * ProvinceChangeListener.
 */
package cn.evtevel.footballbrother.widget;

import cn.evtevel.footballbrother.widget.wheel.views.WheelScrollListener;
import cn.evtevel.footballbrother.widget.wheel.views.WheelView;

class ProvinceScrollListener implements WheelScrollListener {

	final CityPickerDialog dialog;
	

	ProvinceScrollListener(final CityPickerDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onScrollingStarted(WheelView wheel) {
		
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		String currentText = (String)dialog.provinceAdapter.getItemText(wheel.getCurrentItem());
		dialog.highlightText(currentText, dialog.provinceAdapter);
	}

}
