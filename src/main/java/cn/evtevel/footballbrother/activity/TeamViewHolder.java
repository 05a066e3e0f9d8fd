/*
 * Holds the name TextView of one team row for reuse by TeamListAdapter.
 */
package cn.evtevel.footballbrother.activity;

import android.widget.TextView;

public class TeamViewHolder {
	TextView nameView;
	final MyTeamActivity activity;

	public TeamViewHolder(MyTeamActivity activity) {
		this.activity = activity;
	}
}
