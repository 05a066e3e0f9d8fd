/*
 * Takes the city picker's choice and writes the city and region id and name into the edit
 * fragment, then shows them in the address row; TeamInfoHandler later copies these fields into the
 * local team record.
 */
package cn.evtevel.footballbrother.fragment;

import cn.evtevel.footballbrother.bean.CreatTeamCityBean;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.widget.CityPickListener;

class CityPickHandler implements CityPickListener {
	private final CreatTeamCityBean city;
	final TeamInfoHandler handler;

	CityPickHandler(TeamInfoHandler handler, CreatTeamCityBean city) {
		this.handler = handler;
		this.city = city;
	}

	//选择城市
	@Override
	public void onClick(int city_index, int region_index) {
		String cityId = city.data.get(city_index).city_id;
		String cityName = city.data.get(city_index).city_name;
		LogUtils.v("-----------选择市----" + cityId + "---" + cityName);

		//此处保存
		handler.owner.cityCode = cityId;
		handler.owner.cityName = cityName;

		// A city without regions clears both area fields to "", so an earlier district choice is
		// not kept; the address row then shows the city name followed by two spaces.
		if (city.data.get(city_index).regins.size() != 0) {
			handler.owner.areaId = city.data.get(city_index).regins.get(region_index).id;
			handler.owner.areaName = city.data.get(city_index).regins.get(region_index).data;
		} else {
			handler.owner.areaId = "";
			handler.owner.areaName = "";
		}
		LogUtils.v("-----------选择区----" + handler.owner.areaId + "---" + handler.owner.areaName);

		handler.owner.addressText.setText(handler.owner.cityName + "  " + handler.owner.areaName);
	}
}
