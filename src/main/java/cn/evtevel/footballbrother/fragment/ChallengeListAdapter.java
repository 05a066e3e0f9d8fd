/*
 * Presents the fragment's loaded challenge list as rows. It reads owner.data.datas on every call
 * rather than keeping its own copy, so the load tasks change what it shows by replacing or
 * extending that list and then setting a new adapter or calling notifyDataSetChanged. Each bind
 * gives the row's button a listener tied to that row's team id.
 */
package cn.evtevel.footballbrother.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.ChallengeBean;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.ViewUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ChallengeListAdapter extends BaseAdapter {
    final ChallengeFragment owner;
	public ChallengeListAdapter(ChallengeFragment owner){
		this.owner = owner;
	}
	@Override
	public int getCount() {
		// A missing list counts as zero rows, so the list view can be bound before any data has
		// arrived.
		return owner.data.datas == null ? 0 : owner.data.datas.size();
	}

	@Override
	public Object getItem(int position) {
		return owner.data.datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChallengeViewHolder holder;
		// Rows are recycled: a view is inflated and its children looked up into a holder only
		// once, and later binds reuse the holder stored in the tag.
		if (convertView == null) {
			holder = new ChallengeViewHolder(owner);
			convertView = ViewUtils.inflate(R.layout.list_item_challenge);
			holder.logo = (ImageView) convertView.findViewById(R.id.team_logo);
			holder.name = (TextView) convertView.findViewById(R.id.team_name);
			holder.intro = (TextView) convertView.findViewById(R.id.team_intro);
			holder.type = (TextView) convertView.findViewById(R.id.team_type_text);
			holder.teamNum = (TextView) convertView.findViewById(R.id.num_challengers_id);
			holder.challengeButton = (TextView) convertView.findViewById(R.id.to_challenge_id);
			convertView.setTag(holder);
		} else {
			holder = (ChallengeViewHolder) convertView.getTag();
		}

		ChallengeBean.PlaceInfo item = owner.data.datas.get(position);
		if (item!= null) {
			ImageLoader.getInstance().displayImage(item.teamLogo, holder.logo, ImageOptions.getOptions());
			holder.name.setText(item.teamName);
			
			String sign = TextUtils.isEmpty(item.teamSign) ? "暂无球队介绍" : item.teamSign;
			holder.intro.setText("简介：" + sign);
			holder.teamNum.setText("球队人数：" + item.teamNum + "人");
			holder.teamNum.setTextColor(Color.parseColor("#000000"));
			// Team type "2" is shown as campus; any other value, including null, is shown as
			// social.
			String type = "2".equals(item.teamType) ? "校园" : "社会";
			holder.type.setText(type);
		}
		
		String teamid = item.teamid;
    	String teamLogo = item.teamLogo;
		// A fresh listener is set on every bind because a recycled row may now show a different
		// team.
		holder.challengeButton.setOnClickListener(new ChallengeButtonClickListener(this,teamid));
		return convertView;
	}
	

}
