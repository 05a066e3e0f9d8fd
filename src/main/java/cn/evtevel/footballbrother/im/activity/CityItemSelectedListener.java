/*
 * Listens for picks in the city spinner. It stores the chosen city id in the activity's emptyText
 * field, which CreateTeamTask sends as tcity. It then rebuilds the area spinner from that city's
 * regions. The new area list always starts with a placeholder option, and AreaItemSelectedListener
 * reads from the same areaOptions list.
 */
package cn.evtevel.footballbrother.im.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.CreatTeamCityBean;
import cn.evtevel.footballbrother.bean.SpinnerOption;

import java.util.ArrayList;
import java.util.List;

class CityItemSelectedListener implements
			OnItemSelectedListener {
		
		/**
		 * 无取消选择
		 */
		public void onNothingSelected(AdapterView<?> arg0) {
		
		}

		/**
		 * 选中
		 */
		public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
				long arg3) {
			arg0.setVisibility(View.VISIBLE);
			//获取用户选中的城市ID
			activity.emptyText=((SpinnerOption)activity.cityOptions.get(position)).getId();
			// cityName changes only for a non-empty id, so a placeholder pick keeps the last city
			// name.
			if(!TextUtils.isEmpty(activity.emptyText)){
				activity.cityName=((SpinnerOption)activity.cityOptions.get(position)).getText();
			}
			System.out.println("选择的市：：="+((SpinnerOption)activity.cityOptions.get(position)).getText() +"=="+ activity.emptyText);
			
			//设置区下拉框信息
			activity.areaOptions = new ArrayList<SpinnerOption>();
			// The placeholder has a null id and the default text, so it occupies index 0 ahead of
			// the real areas.
			activity.areaOptions.add(new SpinnerOption(null,defaultText));
			try {
				// position - 1 maps the spinner index onto cityList.data. Picking position 3 reads
				// data.get(2). Any exception here, such as index -1 for position 0 or a null list,
				// is caught, which leaves only the placeholder in areaOptions.
				List<CreatTeamCityBean.ReginList> options = activity.cityList.data.get(position -1).regins;
				 for (int i=0;i<options.size();i++) {
					 activity.areaOptions.add(new SpinnerOption(options.get(i).id,options.get(i).data));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			//市联动区下拉框显示的数据
			ArrayAdapter<SpinnerOption> areaAdapter = new ArrayAdapter<SpinnerOption>(GroupDetailsActivity.instance, R.layout.simple_spinner_item_team,
							activity.areaOptions);
			areaAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
			//区下拉框设置适配器
			activity.areaSpinner.setAdapter(areaAdapter);
			
		}
	
		CityItemSelectedListener(GroupDetailsActivity activity2, String deftText) {
			this.activity=activity2;
			this.defaultText=deftText;
		}
		final GroupDetailsActivity activity;
		private final String defaultText;
		
		
	}
