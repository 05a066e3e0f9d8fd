/*
 * Receives the city and district chosen in the picker that TeamEditHandler builds, and writes
 * their ids and names into the edit-team screen's fields. CreateTeamTask later sends those fields
 * as tcity and tarea.
 */
package cn.evtevel.footballbrother.activity;

import cn.evtevel.footballbrother.bean.CreatTeamCityBean;
import cn.evtevel.footballbrother.utils.LogUtils;

class CityPickListener implements cn.evtevel.footballbrother.widget.CityPickListener {
    final TeamEditHandler handler;
    private final CreatTeamCityBean bean;

    CityPickListener(TeamEditHandler teamEditHandler1, CreatTeamCityBean cityBean1) {
        this.handler = teamEditHandler1;
        this.bean = cityBean1;
    }

    public void onClick(int cityIndex, int districtIndex) {
        // cityIndex indexes the city list, and districtIndex indexes that city's districts.
        handler.activity.teamCity = bean.data.get(cityIndex).city_id;
        // teamTypeCode receives the city's display name; it is shown in cityText and later stored
        // as the group's cityname.
        handler.activity.teamTypeCode = bean.data.get(cityIndex).city_name;
        LogUtils.v("-----------选择市----" + handler.activity.teamCity + "---" + handler.activity.teamTypeCode);
        // A city with no districts clears the area id and name to empty strings, so districtIndex
        // is ignored and the request sends an empty tarea.
        if (bean.data.get(cityIndex).regins.size() != 0) {
            handler.activity.teamArea = bean.data.get(cityIndex).regins.get(districtIndex).id;
            handler.activity.recruitCode = bean.data.get(cityIndex).regins.get(districtIndex).data;
        } else {
            handler.activity.teamArea = "";
            handler.activity.recruitCode = "";
        }
        LogUtils.v("-----------选择区----" + handler.activity.teamArea + "---" + handler.activity.recruitCode);
        // Example: city name A with district name B shows as "A  B" with two spaces between them;
        // a city with no districts shows "A" followed by two spaces.
        handler.activity.cityText.setText(handler.activity.teamTypeCode + "  " + handler.activity.recruitCode);
    }
}
