/*
 * Listens for picks in the area spinner and stores the chosen option's id in the activity's
 * pendingAddress. CreateTeamTask later sends that value as tarea.
 */
package cn.evtevel.footballbrother.im.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import cn.evtevel.footballbrother.bean.SpinnerOption;

	/**
	 * 区下拉框选中监听类
	 * <p>
	 */
	class AreaItemSelectedListener implements
			OnItemSelectedListener {
			
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
						arg0.setVisibility(View.VISIBLE);
						// Index 0 is the placeholder that CityItemSelectedListener builds from a
						// null id.
						activity.pendingAddress=((SpinnerOption)activity.areaOptions.get(position)).getId();
						
						// areaName changes only for a non-empty id, so picking the placeholder
						// keeps the previous area name.
						if(!TextUtils.isEmpty(activity.pendingAddress)){
							activity.areaName=((SpinnerOption)activity.areaOptions.get(position)).getText();
						}
						System.out.println("选择的区：：="+((SpinnerOption)activity.areaOptions.get(position)).getText()+"=="+ activity.pendingAddress);
						
			}

			public void onNothingSelected(AdapterView<?> arg0) {
				
			}

	AreaItemSelectedListener(GroupDetailsActivity activity2) {
		this.activity=activity2;
	}
	final GroupDetailsActivity activity;

	}
