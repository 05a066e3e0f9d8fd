package cn.evtevel.footballbrother.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.evtevel.footballbrother.widget.CircleImageView;

/**
 * Caches one grid cell's child views, stored as the cell's tag, so recycled cells skip
 * findViewById.
 */
public class NewTeamPlayersAdapter$ViewHolder {
	public ImageView add_icon;
	public CircleImageView item_logo;
	public TextView item_name;
	public TextView item_number;
	public TextView item_position;
	final NewTeamPlayersAdapter adapter;

	public NewTeamPlayersAdapter$ViewHolder(NewTeamPlayersAdapter adapter) {
		this.adapter = adapter;
	}
}
