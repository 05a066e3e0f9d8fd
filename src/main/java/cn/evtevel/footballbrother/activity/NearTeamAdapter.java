/*
 * List adapter for the nearby-team screen. It reports fifteen rows and fills every row with the
 * same fixed logo, name, distance and description. No data source is read, getItem returns null
 * and every id is 0.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.utils.ViewUtils;

public class NearTeamAdapter extends BaseAdapter {
	
	final NearTeamActivity activity;
	
	public NearTeamAdapter(NearTeamActivity activity){
		this.activity=activity;
	}

	@Override
	public int getCount() {
		// The row count is a constant 15, so the list always shows fifteen identical rows.
		return 15;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row view when one is passed, and inflates item_nearby_team only when
		// none is.
		if (convertView == null) {
			convertView = ViewUtils.inflate(R.layout.item_nearby_team);
		}
		ImageView logoView = (ImageView) convertView.findViewById(R.id.iv_team_logo);
		TextView nameView = (TextView) convertView.findViewById(R.id.tv_team_name);
		TextView distanceView = (TextView) convertView.findViewById(R.id.tv_team_distance);
		TextView descView = (TextView) convertView.findViewById(R.id.tv_team_desc);

		logoView.setBackgroundResource(R.drawable.lewch_team_icon);
		nameView.setText("鹰之队");
		distanceView.setText("200米");
		descView.setText("勇往直前");
		return convertView;
	}

}
