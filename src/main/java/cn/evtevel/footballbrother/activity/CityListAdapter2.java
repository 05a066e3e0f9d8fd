/*
 * Adapter behind the city picker list, reading every row straight from the picker activity's
 * cityList.data, so it shows whatever that list holds when drawn. Recycled row views carry their
 * ViewHolder in the tag, so each layout is inflated once and only the city name is rebound per
 * position.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.CityListBean.CityInfo;
import cn.evtevel.footballbrother.utils.ViewUtils;

public class CityListAdapter2 extends BaseAdapter {
	final SelectedCityActivity activity;

	public CityListAdapter2(SelectedCityActivity selectedcityactivity) {
		activity = selectedcityactivity;
	}

	@Override
	public int getCount() {
		return activity.cityList.data.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.cityList.data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are not used; every position reports 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectedCityActivity.ViewHolder viewHolder = null;
		// First use of a row view: inflate it, look up the TextView once, and park the holder in
		// the tag for reuse.
		if(convertView == null){
			viewHolder = new SelectedCityActivity.ViewHolder(activity);
			convertView = ViewUtils.inflate(R.layout.selected_city_item);
			viewHolder.tv_selected_city = (TextView) convertView.findViewById(R.id.tv_selected_city);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (SelectedCityActivity.ViewHolder) convertView.getTag();
		}
		CityInfo cityInfo = activity.cityList.data.get(position);
		viewHolder.tv_selected_city.setText(cityInfo.name);
		return convertView;
	}

}
