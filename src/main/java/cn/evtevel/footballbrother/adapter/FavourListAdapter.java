/*
 * Shows a friend-circle post's favour and comment entries, each as a tz_chat_list_item row with
 * the entry's nicheng and fcontent. The adapter keeps a reference to the caller's list and reads
 * it on every call. Changes to that list therefore show after notifyDataSetChanged, which is how
 * FriendCircleHandler refreshes an existing adapter.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.FriendCirclBean;

import java.util.List;

/**
 * 朋友圈赞列表
 */
public class FavourListAdapter extends BaseAdapter {
	private List<FriendCirclBean.FavourList> items;
	private Context context;
	private LayoutInflater inflater;
	public FavourListAdapter(Context context,List<FriendCirclBean.FavourList> items){
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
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
	
	// 每次都重新创建列表项，不复用 convertView
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FavourHolder holder;
		LinearLayout ll = null;
		if (ll == null) {
			// Inflating with a null root drops the layout params of the row's root view.
			ll= (LinearLayout) inflater.inflate(R.layout.tz_chat_list_item, null);
			holder = new FavourHolder();
			holder.nicknameView = (TextView)ll.findViewById(R.id.tz_chat_nicheng_txt_show);
			holder.contentView = (TextView)ll.findViewById(R.id.tz_chat_msg_item_show);
		} else {
			holder = (FavourHolder) ll.getTag();
		}
		String nicheng = items.get(position).nicheng;
		String fcontent = items.get(position).fcontent;
		// The text comes straight from the entry, so a null nicheng or fcontent is shown as empty
		// text.
		holder.contentView.setText(fcontent);
		holder.nicknameView.setText(nicheng);
		return ll;
	}
	

}
