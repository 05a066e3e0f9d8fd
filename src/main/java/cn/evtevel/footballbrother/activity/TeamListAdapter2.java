/*
 * Adapter for the team picker list, reading rows straight from the activity's teams list. Each row
 * shows the team flag, loaded through Universal Image Loader, plus the team name and a type label.
 * Recycled views carry a TeamViewHolder2 in their tag, so the three child views are looked up only
 * once.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.ViewUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

public class TeamListAdapter2 extends BaseAdapter {
	final SelectTeamActivity activity;

	public TeamListAdapter2(SelectTeamActivity selectteamactivity) {
		activity = selectteamactivity;
	}

	@Override
	public int getCount() {
		return activity.teams.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.teams.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are not used; every position reports 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TeamViewHolder2 viewHolder = null;
		if(convertView == null){
			viewHolder = new TeamViewHolder2(this);
			convertView = ViewUtils.inflate(R.layout.team_list_item);
			viewHolder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.team_name);
			viewHolder.typeView = (TextView) convertView.findViewById(R.id.team_type);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (TeamViewHolder2) convertView.getTag();
		}
		TeamGroup team = (TeamGroup) activity.teams.get(position);
		ImageLoader.getInstance().displayImage(team.flagurl, viewHolder.avatar, ImageOptions.getOptions());
		viewHolder.nameView.setText(team.tname);
		// A teamtype of "2" gets the campus label; any other value, null included, gets the social
		// label.
		String type = "2".equals(team.teamtype) ? "校园" : "社会";
		viewHolder.typeView.setText(type);
		return convertView;
	}
}
