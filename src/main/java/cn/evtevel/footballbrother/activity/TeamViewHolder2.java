/*
 * Holds one team row's avatar, name and type views so TeamListAdapter2 can rebind a row without
 * looking them up again.
 */
package cn.evtevel.footballbrother.activity;

import android.widget.ImageView;
import android.widget.TextView;

public class TeamViewHolder2 {
	final TeamListAdapter2 adapter;
	ImageView avatar;
	TextView nameView;
	TextView typeView;

	public TeamViewHolder2(TeamListAdapter2 teamlistadapter2) {
		adapter = teamlistadapter2;
	}
}
