/*
 * Adapter that lists team groups with a flag image, name, type label and description. Flag images
 * load asynchronously through the shared Universal Image Loader instance, using the app's common
 * display options.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.ViewUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class TeamGroupAdapter extends BaseAdapter {
	private List<TeamGroup> teams;
	private Context context;

	public TeamGroupAdapter(List<TeamGroup> teams, Context context) {
		this.teams = teams;
		this.context = context;
	}

	@Override
	public int getCount() {
		return this.teams.size();
	}

	@Override
	public Object getItem(int position) {
		return this.teams.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TeamGroupViewHolder holder;
		// A row layout is inflated only when no recycled view is given, and its holder is cached
		// in the view's tag.
		if (convertView == null) {
			convertView= ViewUtils.inflate(R.layout.item_team_msg);
			holder= new TeamGroupViewHolder(this);
			holder.layout= ((RelativeLayout)convertView.findViewById(R.id.item_team_msg));
			holder.flag= ((ImageView)convertView.findViewById(R.id.team_falg));
			holder.name= ((TextView)convertView.findViewById(R.id.team_name));
			holder.type= ((TextView)convertView.findViewById(R.id.type));
			holder.desc= ((TextView)convertView.findViewById(R.id.group_index1));
			convertView.setTag(holder);
		} else {
			holder= (TeamGroupViewHolder)convertView.getTag();
		}

		// With no flag URL, any load still pending on this recycled ImageView is cancelled before
		// the image is cleared. Otherwise an earlier row's flag could arrive and show on this row.
		if (this.teams.get(position).flagurl!=null) {
			ImageLoader.getInstance().displayImage(this.teams.get(position).flagurl, holder.flag, ImageOptions.getOptions());
		} else {
			ImageLoader.getInstance().cancelDisplayTask(holder.flag);
			holder.flag.setImageDrawable(null);
		}
		// "1" and "2" select the two team-type labels. Any other value clears the text, so a
		// recycled row does not keep the previous team's label.
		if ("1".equals(this.teams.get(position).teamtype))
			holder.type.setText("社会");
		else if ("2".equals(this.teams.get(position).teamtype)) {
			holder.type.setText("校园");
		} else {
			holder.type.setText("");
		}
		holder.name.setText(this.teams.get(position).tname);
		holder.desc.setText(this.teams.get(position).teamdesc);

		return convertView;
	}
}
