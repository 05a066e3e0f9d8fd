/*
 * List adapter for YueZhanChatListBean entries: each row shows the entry's nicheng, its msg and
 * its createtime. getView inflates a new tz_chat_list_item on every call instead of reusing
 * convertView, so no holder or tag is involved.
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
import cn.evtevel.footballbrother.bean.YueZhanTuiSongBean.YueZhanChatListBean;

import java.util.List;

public class YueZhanChatAdapter extends BaseAdapter{

	private Context context;
	private List<YueZhanChatListBean> items;
	private LayoutInflater inflater;
	public YueZhanChatAdapter(Context context,List<YueZhanChatListBean> items){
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
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 LinearLayout ll = null;
		// Inflating with a null root drops the layout params of the row's root view.
		ll= (LinearLayout) inflater.inflate(R.layout.tz_chat_list_item, null);
		TextView nicheng = (TextView)ll.findViewById(R.id.tz_chat_nicheng_txt_show);
		TextView msgTxt = (TextView)ll.findViewById(R.id.tz_chat_msg_item_show);
		TextView time = (TextView)ll.findViewById(R.id.tz_chat_item_time_show);
		// FavourListAdapter uses the same row layout and never touches the time view; here the
		// time view is made visible and filled with createtime.
		time.setVisibility(View.VISIBLE);
		msgTxt.setText(items.get(position).msg);
		nicheng.setText(items.get(position).nicheng);
		time.setText(items.get(position).createtime);
		
		return ll;
	}

}
