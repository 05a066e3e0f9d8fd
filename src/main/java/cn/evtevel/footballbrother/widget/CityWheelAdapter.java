/*
 * Wheel adapter that shows each entry of a string list as one row of the city_layout layout, used
 * for both wheels of CityPickerDialog. It stores the passed list itself rather than a copy, so
 * later changes to that list appear in the wheel.
 */
package cn.evtevel.footballbrother.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.widget.wheel.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;

class CityWheelAdapter extends AbstractWheelTextAdapter {
	final CityPickerDialog dialog;
	ArrayList<String> items;
	protected CityWheelAdapter(final CityPickerDialog dialog, Context context, ArrayList items, int currentItem, int larger, int smaller) {
		super(context, R.layout.city_layout, 0,currentItem, larger, smaller);
		this.dialog = dialog;
		this.items = items;
		setItemTextResource(R.id.city_item_name);
	}
	
	@Override
	public View getItem(int index, View cachedView, ViewGroup parent) {
		View view = super.getItem(index, cachedView, parent);
		return view;
	}

	@Override
	protected CharSequence getItemText(int index) {
		// Concatenation turns any element into text; a null element shows as "null".
		return "" + items.get(index);
	}

	@Override
	public int getItemsCount() {
		return items.size();
	}
}
