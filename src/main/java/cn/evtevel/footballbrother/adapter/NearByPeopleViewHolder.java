package cn.evtevel.footballbrother.adapter;

import android.widget.TextView;

import cn.evtevel.footballbrother.widget.RoundCornerImageView;

/**
 * Holds a nearby-people row's child views so recycled rows skip findViewById lookups.
 */
class NearByPeopleViewHolder {
	RoundCornerImageView avatar;
	TextView nameView;
	TextView distanceView;
	TextView descView;
}
