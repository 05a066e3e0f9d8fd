/*
 * Keeps CityPickerDialog's selectedRegion equal to the region wheel's current row and highlights
 * that row; confirm reads selectedRegion to find the region position it reports.
 */
package cn.evtevel.footballbrother.widget;

import cn.evtevel.footballbrother.widget.wheel.views.WheelChangedListener;
import cn.evtevel.footballbrother.widget.wheel.views.WheelView;

class RegionChangeListener implements WheelChangedListener {
	final CityPickerDialog dialog;

	RegionChangeListener(final CityPickerDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		String currentText = (String)dialog.cityAdapter.getItemText(wheel.getCurrentItem());
		dialog.selectedRegion = currentText;
		dialog.highlightText(currentText, dialog.cityAdapter);
	}

}
