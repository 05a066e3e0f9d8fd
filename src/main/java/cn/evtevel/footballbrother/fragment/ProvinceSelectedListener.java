/*
 * Fills the city and district spinners after a province is chosen. The placeholder entry "省"
 * resets both lists to a single placeholder row each. A real province switches to city touch mode
 * and loads that province's cities.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.evtevel.footballbrother.bean.City;
import cn.evtevel.footballbrother.utils.Constant;

import java.util.ArrayList;

class ProvinceSelectedListener implements AdapterView.OnItemSelectedListener {
	final VenueMapFragment owner;
	ProvinceSelectedListener(VenueMapFragment owner){
		this.owner = owner;
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		City city =  (City) owner.provinceAdapter.getItem(position);
		if(city.getName().equals("省")){
			owner.cityCities = new ArrayList<City>();
			owner.districtCities = new ArrayList<City>();
			// A new City is made for the second list, so the two placeholders are separate
			// objects.
			City c = new City();
			c.setName("市");
			owner.cityCities.add(c);
			c = new City();
			c.setName("县/区");
			owner.districtCities.add(c);
			owner.refreshCityAdapter();
			owner.refreshDistrictAdapter();
		}else {
			owner.touchModel = Constant.TOUCH_MODEL_CITY;
			owner.loadCityChildren(city);//省份被选中之后的操作
		}
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

}
