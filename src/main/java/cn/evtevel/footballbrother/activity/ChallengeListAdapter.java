/*
 * Backs the challenge list with the activity's data.datas list, binding each entry's team name and
 * signature into an item_team row with a fixed default team picture. Rows are reused through the
 * ViewHolder kept in each view's tag, so lookups run only when a row is first inflated.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.activity.ChallengeActivity.ViewHolder;
import cn.evtevel.footballbrother.bean.ChallengeBean.PlaceInfo;
import cn.evtevel.footballbrother.utils.ViewUtils;

import java.util.List;

public class ChallengeListAdapter extends BaseAdapter {
	
	final ChallengeActivity activity;
	
	public ChallengeListAdapter(ChallengeActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are shown instead of failing.
		return activity.data.datas == null ? 0 : activity.data.datas.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.data.datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// ViewHolder is an inner class of ChallengeActivity, hence the qualified creation.
			holder = activity.new ViewHolder();
			convertView = ViewUtils.inflate(R.layout.item_team);
			holder.image = (ImageView) convertView
					.findViewById(R.id.item_team_pic);
			holder.team_name = (TextView) convertView
					.findViewById(R.id.item_team_title);
			holder.desc = (TextView) convertView
					.findViewById(R.id.item_team_desc);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		List<PlaceInfo> items = activity.data.datas;
		// Skips binding when the list is null or empty; a reused row otherwise has its old values
		// overwritten.
		if (items != null && items.size() > 0) {
			holder.image.setImageResource(R.drawable.default_team);
			holder.team_name.setText(items.get(position).teamName);
			holder.desc.setText(items.get(position).teamSign);
		}
		return convertView;
	}

}
