/*
 * Handles a pick from the city or area list on the create-team screen; listType "type1" means the
 * city list and "type2" the area list. Picking a city stores its id and name, loads that city's
 * areas from the activity's city bean and preselects the first area. Picking an area only stores
 * the area. The popup holding the list is closed in both cases.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.evtevel.footballbrother.bean.CreatTeamCityBean;
import cn.evtevel.footballbrother.bean.SpinnerOption;

class CreateTeamCitySelectListener implements AdapterView.OnItemClickListener {
    private final String listType;
    final CreateTeamActivity activity;

    CreateTeamCitySelectListener(CreateTeamActivity createTeamActivity, String str) {
        activity = createTeamActivity;
        listType = str;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        SpinnerOption myOption = (SpinnerOption) (adapterView.getItemAtPosition(i));
        if ("type1".equals(listType)) {
            activity.cityId = myOption.getId();
            activity.cityText.setText(myOption.getText());
            // The click position i also indexes cityBean.data, so the list must keep the bean's
            // order; a city with no areas would throw on get(0) below.
            activity.areaList = activity.cityBean.data.get(i).regins;
            activity.areaText.setText(((CreatTeamCityBean.ReginList) activity.areaList.get(0)).data);
            activity.areaId = ((CreatTeamCityBean.ReginList) activity.areaList.get(0)).id;
        } else if ("type2".equals(listType)) {
            activity.areaId = myOption.getId();
            activity.areaText.setText(myOption.getText());
        }
        if (activity.popupWindow != null)
            activity.popupWindow.dismiss();
    }
}
