/*
 * Holder for one place row's name, address, opening time, distance and picture views.
 */
package cn.evtevel.footballbrother.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class PlaceViewHolder {
	TextView distanceText;
	ImageView picture;
	TextView addressText;
	TextView openTimeText;
	TextView nameText;
	final PlaceAdapter adapter;

	public PlaceViewHolder(PlaceAdapter placeAdapter) {
		this.adapter = placeAdapter;
	}

}
