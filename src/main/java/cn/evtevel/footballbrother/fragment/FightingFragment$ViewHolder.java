package cn.evtevel.footballbrother.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import cn.evtevel.footballbrother.widget.CircleImageView;

/**
 * Holds the views of one match row so the adapter can reuse them, plus the owning fragment.
 */
public class FightingFragment$ViewHolder {
	public CircleImageView image;
	public TextView team_name;
	public TextView court;
	public TextView time;
	public ImageView oppteamsuit;
	public TextView price;
	public TextView weekday;
	public TextView type;
	final FightingFragment fragment;

	public FightingFragment$ViewHolder(FightingFragment fragment) {
		this.fragment = fragment;
	}

}
