/*
 * Handles picks from team creation's city and district drop-downs; the type string given at
 * construction selects the branch. "type1" stores the city id and name and swaps in that city's
 * districts from cityData. It then preselects the first district, or clears the district when the
 * city has none. "type2" stores only the chosen district. Any other type changes nothing, and the
 * popup is closed whenever it exists.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.evtevel.footballbrother.bean.CreatTeamCityBean;
import cn.evtevel.footballbrother.bean.SpinnerOption;

/* 创建球队城市和地区下拉框的点击事件监听 */
class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    final CreateTeamFragment fragment;
    private final String type;

    SpinnerItemClickListener(final CreateTeamFragment createTeamFragment, final String type2) {
        fragment = createTeamFragment;
        type = type2;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        final SpinnerOption item = (SpinnerOption) parent.getItemAtPosition(position);
        if ("type1".equals(type)) {
            fragment.cityId = item.getId();
            fragment.cityNameView.setText(item.getText());
            // Districts are looked up by the clicked position, so the drop-down's items must be in
            // the same order as cityData.data.
            fragment.districts = fragment.cityData.data.get(position).regins;
            if (fragment.districts.size() != 0) {
                fragment.areaNameView.setText(((CreatTeamCityBean.ReginList) fragment.districts.get(0)).data);
                fragment.areaId = ((CreatTeamCityBean.ReginList) fragment.districts.get(0)).id;
            } else {
                fragment.areaNameView.setText("");
                fragment.areaId = "";
            }
        } else if ("type2".equals(type)) {
            fragment.areaId = item.getId();
            fragment.areaNameView.setText(item.getText());
        }
        if (fragment.spinnerPopup != null) {
            fragment.spinnerPopup.dismiss();
        }
    }
}
