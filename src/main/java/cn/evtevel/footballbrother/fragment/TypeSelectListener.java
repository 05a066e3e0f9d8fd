/*
 * Reruns the owner's filtered place query whenever the type spinner's selection changes or is
 * cleared, so the list follows the chosen type.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;
import android.widget.AdapterView;

class TypeSelectListener implements AdapterView.OnItemSelectedListener {

	final PlaceListFragment owner;

	TypeSelectListener(PlaceListFragment placeListFragment) {
		owner = placeListFragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		owner.loadPlacesByFilter();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		owner.loadPlacesByFilter();
	}

}
