/*
 * Reloads venues for the chosen province, city and district each time the district spinner's
 * selection changes. Clearing the selection does nothing.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * 当点击下拉列表的县/区时，展现对应的地图信息
 *
 */
class FilterSelectListener implements AdapterView.OnItemSelectedListener {
	
	final VenueMapFragment fragment;

	FilterSelectListener(VenueMapFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
		fragment.loadVenues();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	
}
