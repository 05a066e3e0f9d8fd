/*
 * Spinner adapter that labels each TeamGroup with its tname, centred, at text size 16 in the
 * smallest_text colour. The constructor takes an Activity but only Context behaviour is used, and
 * the dropdown rows are ArrayAdapter's defaults.
 */
package cn.evtevel.footballbrother.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.im.domain.TeamGroup;

import java.util.List;

/**
 * 球队分组Spinner Adapter
 *
 */
public class TeamGroupSpinnerAdapter extends ArrayAdapter<TeamGroup> {
	private List<TeamGroup> items;
	private Context context;

	public TeamGroupSpinnerAdapter(Activity context, List<TeamGroup> items) {
		super(context, android.R.layout.simple_spinner_item, items);
		this.context = context;
		this.items = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {

			// A recycled convertView is rebound without inflation; a new row is inflated against
			// parent without attaching it, so it keeps the parent's layout params.
			convertView = LayoutInflater.from(context).inflate(
					android.R.layout.simple_spinner_item, parent, false);
		}

		TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
		tv.setText(items.get(position).getTname());
		tv.setTextSize(16);
		tv.setTextColor(context.getResources().getColor(R.color.smallest_text));
		tv.setGravity(Gravity.CENTER_HORIZONTAL);
		return convertView;
	}

}
