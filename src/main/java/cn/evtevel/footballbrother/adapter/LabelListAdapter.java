/*
 * Shows each string of the list as one tag row. It uses the item_tags layout and keeps a
 * TextLabelHolder as the row's tag, so recycled rows skip the view lookup.
 */
package cn.evtevel.footballbrother.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.utils.ViewUtils;

import java.util.List;

/**
 * 文字标签列表
 */
public class LabelListAdapter extends BaseAdapter {

	private List<String> labels;

	/**
	 * Kept by reference and must not be null, since getCount reads its size.
	 */
	public LabelListAdapter(List<String> labels) {
		this.labels = labels;
	}

	@Override
	public int getCount() {
		return labels.size();
	}

	@Override
	public Object getItem(int position) {
		return labels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextLabelHolder holder;
		if (convertView == null) {
			convertView = ViewUtils.inflate(R.layout.item_tags);
			holder = new TextLabelHolder(this);
			holder.text = (TextView) convertView.findViewById(R.id.tag);
			convertView.setTag(holder);
		} else {
			// A recycled row already holds its holder, so only the text is reset below.
			holder = (TextLabelHolder) convertView.getTag();
		}
		holder.text.setText(labels.get(position));
		return convertView;
	}
}
