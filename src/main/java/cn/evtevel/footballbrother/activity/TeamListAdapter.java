/*
 * List adapter for the user's teams on MyTeamActivity, showing each team's tname in one TextView
 * per row. The count, the items and the names are read from activity.teamList.data at call time,
 * so that list must be non-null before the list view asks for rows. A row's id is simply its
 * position.
 */
package cn.evtevel.footballbrother.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;

public class TeamListAdapter extends BaseAdapter {
	final MyTeamActivity activity;

	public TeamListAdapter(MyTeamActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.teamList.data.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.teamList.data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		TeamViewHolder holder;

		// New rows store a TeamViewHolder in their tag; recycled rows take it back instead of
		// searching the layout again.
		if (convertView == null) {
			holder = new TeamViewHolder(activity);
			LayoutInflater inflater = activity.getLayoutInflater();
			convertView = inflater.inflate(
					R.layout.activity_my_team_list_item, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.activity_my_team_list_item_name);
			convertView.setTag(holder);
		} else {
			holder = (TeamViewHolder) convertView.getTag();
		}

		holder.nameView.setText(activity.teamList.data.get(position).tname);
		return convertView;
	}
}
