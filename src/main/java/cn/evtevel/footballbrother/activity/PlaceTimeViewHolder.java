/*
 * Keeps the five widgets of one time-slot row, so PlaceTimeAdapter can rebind a recycled row
 * without searching the layout again.
 */
package cn.evtevel.footballbrother.activity;

import android.widget.Button;
import android.widget.TextView;

public class PlaceTimeViewHolder {
	TextView beginTimeView;
	TextView endTimeView;
	TextView fullHalfView;
	TextView rentalView;
	Button bookButton;

	final MyPlaceDetailActivity activity;

	public PlaceTimeViewHolder(MyPlaceDetailActivity activity) {
		this.activity = activity;
	}
}
