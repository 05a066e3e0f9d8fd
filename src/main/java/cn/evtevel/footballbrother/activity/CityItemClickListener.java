/*
 * Handles a tap on a city row: makes that row's checkbox the only selection, then returns the
 * chosen ExistPlaceCity with result code 1 and closes the screen.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.adapter.CityListAdapter;
import cn.evtevel.footballbrother.bean.ExistPlaceCity;

class CityItemClickListener implements AdapterView.OnItemClickListener {
	
	final CityActivity activity;
	
	CityItemClickListener(CityActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.cityAdapter.resetSelects();
		CheckBox cb = (CheckBox) view.findViewById(R.id.cb);
		if (!cb.isChecked()) {
			cb.toggle();
			// List positions run one ahead of the data, so position 1 maps to index 0 in both
			// isSelected and cities.
			CityListAdapter.isSelected.put(position - 1, cb.isChecked());
			activity.cityAdapter.notifyDataSetChanged();
		}
		ExistPlaceCity city = activity.cities.get(position - 1);
		activity.intent.putExtra("city", city);
		activity.setResult(1, activity.intent);
		activity.finish();
	}
}
