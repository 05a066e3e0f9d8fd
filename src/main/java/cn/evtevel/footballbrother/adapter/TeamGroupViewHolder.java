/*
 * Holder for one team row's layout, flag, name, type and description views.
 */
package cn.evtevel.footballbrother.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class TeamGroupViewHolder {
	final TeamGroupAdapter adapter;
	ImageView flag;
	TextView desc;
	TextView type;
	TextView name;
	RelativeLayout layout;

	TeamGroupViewHolder(final TeamGroupAdapter adapter) {
		this.adapter = adapter;
	}
}
