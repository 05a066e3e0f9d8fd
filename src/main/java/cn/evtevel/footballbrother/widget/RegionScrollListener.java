/*
 * When the region wheel stops scrolling, re-highlights the row at its current position, using
 * whichever cityAdapter the dialog holds at that moment; nothing happens when scrolling starts.
 * Selection itself is left to RegionChangeListener.
 */
package cn.evtevel.footballbrother.widget;

import cn.evtevel.footballbrother.widget.wheel.views.WheelScrollListener;
import cn.evtevel.footballbrother.widget.wheel.views.WheelView;

class RegionScrollListener implements WheelScrollListener {
	final CityPickerDialog dialog;

	RegionScrollListener(final CityPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
		
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		String currentText = (String)dialog.cityAdapter.getItemText(wheel.getCurrentItem());
		dialog.highlightText(currentText, dialog.cityAdapter);
	}

}
