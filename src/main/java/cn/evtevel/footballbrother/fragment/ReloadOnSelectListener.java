/*
 * Reloads venues through loadPlaces whenever a spinner item is selected, whatever its position.
 * Clearing the selection does nothing.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;
import android.widget.AdapterView;

class ReloadOnSelectListener implements AdapterView.OnItemSelectedListener {
	final VenueMapFragment owner;
	ReloadOnSelectListener(VenueMapFragment owner){
		this.owner = owner;
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		owner.loadPlaces();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {}

}
