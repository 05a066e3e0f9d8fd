/*
 * Applies a city picker choice to the team-creation screen. The first index selects a city from
 * the loaded bean and the second selects a region inside it. The chosen ids and names are written
 * to the activity and shown in the location view as the city, two spaces, then the area.
 */
package cn.evtevel.footballbrother.activity;

import cn.evtevel.footballbrother.bean.CreatTeamCityBean;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.widget.CityPickListener;

class NewCreateTeamCityPickListener implements CityPickListener {

	final NewCreateTeamHandler	handler;
	private final CreatTeamCityBean bean;

	NewCreateTeamCityPickListener(NewCreateTeamHandler handler, CreatTeamCityBean bean) {
		this.handler = handler;
		this.bean = bean;
	}

	@Override
	public void onClick(int optionsCurrentIndex, int currentOptionIndex) {
		handler.activity.cityId = bean.data.get(optionsCurrentIndex).city_id;
		handler.activity.cityName = bean.data.get(optionsCurrentIndex).city_name;
		LogUtils.v("-----------选择市----" + handler.activity.cityId + "---" + handler.activity.cityName);
		// A city with no regions sets the area id and name to empty strings instead of indexing an
		// empty list.
		if (bean.data.get(optionsCurrentIndex).regins.size() != 0) {
			handler.activity.areaId = bean.data.get(optionsCurrentIndex).regins.get(currentOptionIndex).id;
			handler.activity.areaName = bean.data.get(optionsCurrentIndex).regins.get(currentOptionIndex).data;
		} else {
			handler.activity.areaId = "";// 选择区
			handler.activity.areaName = "";
		}
		LogUtils.v("-----------选择区----" + handler.activity.areaId + "---" + handler.activity.areaName);
		handler.activity.locationView.setText(handler.activity.cityName + "  " + handler.activity.areaName);
	}

}
