/*
 * Reacts to a province choice: a real province sets region level 4 and loads its cities, while the
 * placeholder province entry resets the two lower spinners.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.evtevel.footballbrother.bean.City;

import java.util.ArrayList;

class BookingProvinceSelectedListener implements AdapterView.OnItemSelectedListener {
	
	final BookingActivity activity;
	
	BookingProvinceSelectedListener(BookingActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		City province = (City) this.activity.provinceAdapter.getItem(position);
		// Placeholder case: cities and counties become one-item lists holding only their
		// placeholder names, both spinners are redrawn, and regionLevel stays as it was.
		if(province.getName().equals("省")){
			this.activity.cities = new ArrayList<City>();
			this.activity.counties = new ArrayList<City>();
			City city = new City();
			city.setName("市");
			this.activity.cities.add(city);
			City county = new City();
			county.setName("县/区");
			this.activity.counties.add(county);
			this.activity.refreshCitySpinner();
			this.activity.refreshCountySpinner();
			return;
		}
		this.activity.regionLevel = 4;
		this.activity.loadCityList(province);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
