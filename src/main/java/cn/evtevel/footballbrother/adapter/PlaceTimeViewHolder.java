/*
 * Holder for one time-slot row's begin, end, field-type and price texts and its reserve button.
 */
package cn.evtevel.footballbrother.adapter;

import android.widget.Button;
import android.widget.TextView;

public class PlaceTimeViewHolder {
	TextView fullHalfText;
	TextView beginText;
	TextView endText;
	Button reserveButton;
	TextView priceText;
	final PlaceTimeAdapter adapter;

	public PlaceTimeViewHolder(PlaceTimeAdapter adapter) {
		this.adapter = adapter;
	}

}
