/*
 * Reacts to a new city on the left wheel. It records the city as selectedCity, highlights it,
 * refills the region list for that city and swaps in a fresh region adapter positioned at its
 * first row.
 */
package cn.evtevel.footballbrother.widget;

import cn.evtevel.footballbrother.widget.wheel.views.WheelChangedListener;
import cn.evtevel.footballbrother.widget.wheel.views.WheelView;

class ProvinceChangeListener implements WheelChangedListener {
	final CityPickerDialog dialog;

	ProvinceChangeListener(final CityPickerDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		String currentText = (String)dialog.provinceAdapter.getItemText(wheel.getCurrentItem());
		dialog.selectedCity = currentText;
		dialog.highlightText(currentText, dialog.provinceAdapter);
		String[] ar = dialog.cityRegions.get(currentText);
		//更新区数信息
		dialog.setRegions(ar);
		
		dialog.cityAdapter = new CityWheelAdapter(dialog, 
				dialog.context, 
				dialog.regionNameList, 0,dialog. selectedTextSize,dialog. normalTextSize);
		
		// Shows five visible rows here, against the seven set in onCreate.
		dialog.cityWheel.setVisibleItems(5);
		dialog.cityWheel.setViewAdapter(dialog.cityAdapter);
		dialog.cityWheel.setCurrentItem(0);
		
	}

}
