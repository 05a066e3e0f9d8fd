package cn.evtevel.footballbrother.fragment;

import android.widget.TextView;

import cn.evtevel.footballbrother.widget.CircleImageView;

/**列表项的控件*/
public class AddTeamFragment$ViewHolder {
	/**描述*/
	public TextView desc;
	/**图标*/
	public CircleImageView image;
	/**球队名字*/
	public TextView team_name;
	/**
	 * Set once in the constructor; the holder keeps one row's views plus this back reference.
	 */
	final AddTeamFragment fragment;

	public AddTeamFragment$ViewHolder(AddTeamFragment fragment) {
		this.fragment = fragment;
	}
}
