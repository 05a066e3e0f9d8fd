/*
 * Holds a place row's five child views so PlaceListAdapter can rebind a recycled row without
 * looking them up again.
 */
package cn.evtevel.footballbrother.fragment;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 场地列表项的holder
 */
public class PlaceViewHolder {
	TextView title;
	ImageView image;
	TextView address;
	TextView openTime;
	TextView distance;
	final MyBookingFragmengt fragment;

	public PlaceViewHolder(MyBookingFragmengt fragment) {
		this.fragment = fragment;
	}
}
