/*
 * Opens the place detail screen for a tapped row, passing the place, the server date formatted as
 * yyyy-MM-dd and the selected type id, and starts it for a result with request code 0.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.evtevel.footballbrother.bean.Place;
import cn.evtevel.footballbrother.bean.SpinnerItem;

class PlaceItemClickListener implements AdapterView.OnItemClickListener {

	final PlaceListFragment owner;

	PlaceItemClickListener(PlaceListFragment placeListFragment) {
		owner = placeListFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row position is reduced by one before indexing, so position 1 opens places.get(0).
		Place place = owner.places.get(position - 1);
		Intent intent = new Intent(owner.context, cn.evtevel.footballbrother.activity.PlaceDetailActivity.class);
		intent.putExtra("place", place);
		intent.putExtra("serverDate", cn.evtevel.footballbrother.utils.DateUtils2.format(owner.serverDate, "yyyy-MM-dd"));
		intent.putExtra("type", ((SpinnerItem) owner.typeSpinner.getSelectedItem()).getId());
		owner.startActivityForResult(intent, 0);
	}

}
