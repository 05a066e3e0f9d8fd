/*
 * List adapter that renders each Enter as a duiwu_ruchang_list_item row with a match title and a
 * date-and-time line. Rows are recycled: a new one is inflated with an EnterHolder tag only when
 * convertView is null; otherwise the holder is read back from the tag and rebound.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.EnterResult.Enter;

import java.util.List;

public class EnterListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<Enter> items;

	public EnterListAdapter(Context context,List<Enter> items){
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.items = items;
	}
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EnterHolder holder = null;
		if(convertView == null){
			holder = new EnterHolder(this);
			convertView = inflater.inflate(R.layout.duiwu_ruchang_list_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.ruchang_enter_title);
			holder.detailView = (TextView) convertView.findViewById(R.id.ruchang_enter_detail);
			convertView.setTag(holder);
		} else {
			holder = (EnterHolder) convertView.getTag();
		}
		Enter enter = items.get(position);
		// The title joins the two teams with 对, e.g. myteam "A" and oppteam "B" give "A对B".
		holder.titleView.setText(enter.myteam+"对"+enter.oppteam);
		// Two spaces separate the date from the time range, e.g. begintime "9:00" and gameendtime
		// "11:00" follow pdate as "  9:00-11:00".
		holder.detailView.setText(enter.pdate+"  "+enter.begintime+"-"+enter.gameendtime);
		return convertView;
	}

}
