/*
 * List adapter that turns the fragment's teamData.datas into rows showing a circular team flag, a
 * team name and a description. It reads the list through the fragment on every call instead of
 * keeping its own copy, so a new teamData shows up after notifyDataSetChanged.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.AddTeamBean;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.CircleImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AddTeamAdapter extends BaseAdapter {
	final AddTeamFragment fragment;
	public AddTeamAdapter(AddTeamFragment t){
		fragment=t;
	}
	@Override
	public int getCount() {
		// A null datas list counts as zero rows, so the list shows nothing rather than failing.
		return fragment.teamData.datas==null?0:fragment.teamData.datas.size();
	}

	@Override
	public Object getItem(int arg0) {
		return fragment.teamData.datas.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		AddTeamFragment.ViewHolder holder = null;
		// A fresh row gets a ViewHolder of the fragment's inner class, and a recycled row reuses
		// the one stored as its tag.
		if(arg1==null){
			holder=fragment.new ViewHolder();
			arg1=ViewUtils.inflate(R.layout.addteam_item);
			holder.image = (CircleImageView) arg1.findViewById(R.id.team_image);
			holder.team_name = (TextView) arg1.findViewById(R.id.team_name);
			holder.desc = (TextView) arg1.findViewById(R.id.desc);
			arg1.setTag(holder);
		}else{
			holder = (AddTeamFragment.ViewHolder) arg1.getTag();
		}
		List<AddTeamBean.TeamInfo> list = fragment.teamData.datas;
		// Rows are only filled when data exists; otherwise the inflated or recycled view is
		// returned as it is.
		if(list!=null && list.size()>0){
			ImageLoader.getInstance().displayImage(fragment.teamData.datas.get(arg0).flagurl, holder.image,ImageOptions.getOptions());
			holder.team_name.setText(list.get(arg0).tname);
			holder.desc.setText(list.get(arg0).teamdesc);
		}
		return arg1;
	}

}
