/*
 * Shows a team's players in a grid, plus one trailing add cell. getCount reports one more than the
 * player list. getView turns the last position into the add icon, and every earlier position shows
 * the player's avatar, nickname, position and number. Both branches set the visibility of all five
 * views, since a recycled cell may come from either kind.
 */
package cn.evtevel.footballbrother.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.TeamPlayInfoListBean;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.CircleImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class NewTeamPlayersAdapter extends BaseAdapter {

	private Activity activity;
	private List<TeamPlayInfoListBean.TeamPlayerInfo> players;

	public NewTeamPlayersAdapter(Activity activity, List<TeamPlayInfoListBean.TeamPlayerInfo> players) {
		this.activity = activity;
		this.players = players;
	}

	@Override
	public int getCount() {
		// 额外添加一条添加按钮的item
		LogUtils.v("球员个数：-----" + players.size());
		// With three players this returns 4, and position 3 is the add cell.
		return players.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// Only positions below players.size() map to a player; the add cell has no backing item.
		return players.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NewTeamPlayersAdapter.ViewHolder holder;
		if (convertView == null) {
			holder = new NewTeamPlayersAdapter.ViewHolder(this);
			convertView = ViewUtils
					.inflate(R.layout.item_manager_team_player_grid_view);
			holder.item_logo = (CircleImageView) convertView
					.findViewById(R.id.item_logo);
			holder.item_name = (TextView) convertView
					.findViewById(R.id.item_name);
			holder.item_position = (TextView) convertView
					.findViewById(R.id.item_position);
			holder.item_number = (TextView) convertView
					.findViewById(R.id.item_number);
			holder.add_icon = (ImageView) convertView
					.findViewById(R.id.add_icon);
			convertView.setTag(holder);
		} else {
			holder = (NewTeamPlayersAdapter.ViewHolder) convertView.getTag();
		}

		if (position == getCount() - 1) {
			// INVISIBLE rather than GONE, so the add cell keeps the same size as a player cell.
			holder.item_logo.setVisibility(View.INVISIBLE);
			holder.item_name.setVisibility(View.INVISIBLE);
			holder.item_position.setVisibility(View.INVISIBLE);
			holder.item_number.setVisibility(View.INVISIBLE);
			holder.add_icon.setVisibility(View.VISIBLE);
		} else {
			holder.item_logo.setVisibility(View.VISIBLE);
			holder.item_name.setVisibility(View.VISIBLE);
			holder.item_position.setVisibility(View.VISIBLE);
			holder.item_number.setVisibility(View.VISIBLE);
			holder.add_icon.setVisibility(View.INVISIBLE);
			ImageLoader.getInstance().displayImage(
					players.get(position).touxiangURL, holder.item_logo,
					ImageOptions.getOptions());
			holder.item_name.setText(players.get(position).nicheng);
			String shanchangwz = players.get(position).shanchangwz;

			// The single | evaluates all four comparisons and gives the same result as ||. equals
			// is called on the literals, so a null position also falls through to the default.
			if ("前锋".equals(shanchangwz) | "中场".equals(shanchangwz)
					| "后卫".equals(shanchangwz) | "门将".equals(shanchangwz)) {
				holder.item_position.setText(shanchangwz);
			} else {
				// Any other or missing position value shows 前锋 by default.
				holder.item_position.setText("前锋");
			}
			holder.item_number.setText(players.get(position).number);
		}
		return convertView;
	}


/**
 * Per-cell view cache; the adapter reference it keeps is set once and never read here.
 */
public class ViewHolder {
	public ImageView add_icon;
	public CircleImageView item_logo;
	public TextView item_name;
	public TextView item_number;
	public TextView item_position;
	final NewTeamPlayersAdapter adapter;

	public ViewHolder(NewTeamPlayersAdapter adapter) {
		this.adapter = adapter;
	}
}
}
