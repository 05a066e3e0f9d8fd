/*
 * List adapter that binds each Door to a duiwu_door_list_item row showing title, address, service
 * time and phone. getView inflates a row only when no recycled view is offered and stores its
 * TextViews in a DoorHolder tag. On reuse it reads the holder back from that tag before rebinding.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.Door;

import java.util.List;

public class DoorListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater ;
	private List<Door> items;
	public DoorListAdapter(Context context,List<Door> items){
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
		// Ids are positions, so an item's id changes when entries before it are inserted or
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DoorHolder holder;
		if(convertView == null){
			holder = new DoorHolder(this);
			// Inflating with a null root drops the layout params declared on the item's root view.
			convertView = inflater.inflate(R.layout.duiwu_door_list_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.duiwu_door_title);
			holder.addressView = (TextView) convertView.findViewById(R.id.duiwu_door_addr);
			holder.serviceTimeView = (TextView) convertView.findViewById(R.id.duiwu_door_time);
			holder.phoneView = (TextView) convertView.findViewById(R.id.duiwu_door_phone);
			// The else branch depends on this tag; a recycled view without it would give a null
			// holder and fail at the setText calls.
			convertView.setTag(holder);
		} else {
			holder = (DoorHolder) convertView.getTag();
		}
		Door d = items.get(position);
		holder.titleView.setText(d.getTitle());
		holder.addressView.setText(d.getAddress());
		holder.serviceTimeView.setText(d.getService_time());
		holder.phoneView.setText(d.getPhone());
		return convertView;
	}

}
