/*
 * Spinner selection handler that reloads venues through loadPlaces for any chosen position.
 * Clearing the selection does nothing.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;
import android.widget.AdapterView;

class RefreshOnSelectListener implements AdapterView.OnItemSelectedListener {
	final VenueMapFragment owner;
	RefreshOnSelectListener(VenueMapFragment owner){
		this.owner = owner;
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		owner.loadPlaces();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

}
