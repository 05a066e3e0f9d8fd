/*
 * Spinner listener for PlaceDetailActivity that calls requestPlaceDetail on every selection
 * change, and also when the selection is lost.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;
import android.widget.AdapterView;

class PlaceSpinnerSelectListener implements AdapterView.OnItemSelectedListener {
	final PlaceDetailActivity activity;

	PlaceSpinnerSelectListener(PlaceDetailActivity placeDetailActivity) {
		this.activity = placeDetailActivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.requestPlaceDetail();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		activity.requestPlaceDetail();
	}

}
