/*
 * Caches the title and detail TextViews of one EnterListAdapter row; they are filled once, when
 * the row is inflated.
 */
package cn.evtevel.footballbrother.adapter;

import android.widget.TextView;

public class EnterHolder {
	TextView titleView;
	TextView detailView;
	final EnterListAdapter adapter;
	public EnterHolder(EnterListAdapter adapter) {
		this.adapter = adapter;
	}

}
