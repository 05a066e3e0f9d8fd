/*
 * List adapter for plain strings in which at most one position is highlighted. setSelectedPosition
 * records the index; getView paints that row with blue text and the selected background and every
 * other row with the unselected look. Rows are recycled through a StringItemHolder tag.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;

import java.util.List;

/**
 * 显示基于简单字符串集合的适配器
 * 包括可选择的位置
 */
public class SelectableStringAdapter extends BaseAdapter {
	
	private List<String> items;
	private Context context;
	/**
	 * -1 matches no position, so nothing is highlighted until a selection is set.
	 */
	private int selectedPosition = -1;
	
	
	public SelectableStringAdapter(Context context, List<String> items) {
		super();
		this.context = context;
		this.items = items;
	}
	
	/**
	 * This does not call notifyDataSetChanged, so the caller must refresh the list for the new
	 * highlight to show; an out-of-range value simply matches no row.
	 */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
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
		StringItemHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.yz_fbgz_han_item, null);
			holder = new StringItemHolder(this);
			holder.container = (LinearLayout) convertView.findViewById(R.id.yz_fbgz_han_wrapper);
			holder.label = (TextView) convertView.findViewById(R.id.yz_fbgz_han_text);
			convertView.setTag(holder);
		} else {
			holder = (StringItemHolder) convertView.getTag();						
		}
		String label = items.get(position);
		holder.label.setText(label);
		// Both branches set colour and background because a recycled row may still carry the
		// selected look from its previous position.
		if (selectedPosition == position) {
			holder.label.setTextColor(context.getResources().getColor(R.color.small_blue_text));
			holder.container.setBackgroundResource(R.drawable.yz_fbgz_han_selected);
		} else {
			holder.label.setTextColor(context.getResources().getColor(R.color.very_small_text));
			holder.container.setBackgroundResource(R.drawable.yz_fbgz_han_unselected);
		}
		return convertView;
	}

}
