/*
 * Spinner adapter that shows each SpinnerItem's getText in a spinner_item row and reuses
 * convertView whenever one is offered.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.SpinnerItem;

import java.util.List;

/**
 * SpinnerItem 的 Spinner Adapter
 */
public class SpinnerItemAdapter extends ArrayAdapter<SpinnerItem> {

	private List<SpinnerItem> items;
	private Context context;

	public SpinnerItemAdapter(Context context, List<SpinnerItem> items) {
		super(context, R.layout.spinner_item, items);
		this.context = context;
		this.items = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		if (convertView == null) {
			view = LayoutInflater.from(context).inflate(R.layout.spinner_item,
					parent, false);
		} else {
			view = convertView;
		}
		((TextView) view).setText(items.get(position).getText());
		return view;
	}

}
