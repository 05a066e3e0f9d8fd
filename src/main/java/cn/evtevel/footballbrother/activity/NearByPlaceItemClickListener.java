/*
 * Opens the detail screen for the tapped place. It passes the Place, the server date formatted as
 * yyyy-MM-dd and type 0, and waits for a result with request code 0.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.evtevel.footballbrother.bean.Place;
import cn.evtevel.footballbrother.utils.DateUtils2;

class NearByPlaceItemClickListener implements AdapterView.OnItemClickListener {

	final NearByPlaceActivity activity;

	NearByPlaceItemClickListener(NearByPlaceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List positions are one ahead of placeList, so position 1 opens placeList.get(0).
		Place place = activity.placeList.get(position - 1);
		Intent intent = new Intent(activity, NearbyAreaDetailActivity.class);
		intent.putExtra("place", place);
		intent.putExtra("serverDate", DateUtils2.format(activity.date, "yyyy-MM-dd"));
		intent.putExtra("type", 0);
		activity.startActivityForResult(intent, 0);
	}
}
