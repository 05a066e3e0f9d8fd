/*
 * On a tap in the place list, this listener opens PlaceDetailActivity with the tapped Place and
 * the server date as extras, expecting a result back.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.evtevel.footballbrother.bean.Place;
import cn.evtevel.footballbrother.utils.DateUtils2;

class PlaceItemClickListener implements AdapterView.OnItemClickListener {
	final BookingActivity activity;

	PlaceItemClickListener(BookingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// List positions run one higher than places indices, so position 1 maps to index 0.
		Place selectedPlace = (Place) activity.places.get(arg2 - 1);
		// array index starts from 0.
		Intent i = new Intent(activity.context, PlaceDetailActivity.class);
		i.putExtra("place", selectedPlace);
		// activity.date, set from the server's tomorrow field, travels as yyyy-MM-dd text.
		i.putExtra("serverDate", DateUtils2.format(activity.date, "yyyy-MM-dd"));
		activity.startActivityForResult(i, 0);
	}
}
