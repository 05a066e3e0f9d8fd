/*
 * Row cache for DoorListAdapter: it holds the four TextViews of one inflated door item, so getView
 * can skip repeated findViewById calls.
 */
package cn.evtevel.footballbrother.adapter;

import android.widget.TextView;

public class DoorHolder {
	final DoorListAdapter adapter;
	TextView titleView;
	TextView addressView;
	TextView serviceTimeView;
	TextView phoneView;
	public DoorHolder(DoorListAdapter adapter) {
		this.adapter = adapter;
	}

}
