/*
 * Handles a tap on a city row: reads the clicked CityInfo from the list's adapter, puts its name
 * and id into a result Intent under cityName and cityId, and closes the city picker so the caller
 * receives them.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.evtevel.footballbrother.bean.CityListBean.CityInfo;

class CityItemClickListener2 implements AdapterView.OnItemClickListener {
	final SelectedCityActivity activity;

	CityItemClickListener2(SelectedCityActivity selectedcityactivity) {
		activity = selectedcityactivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Toast.makeText(activity, "点击了条目" + position, Toast.LENGTH_SHORT).show();

		// 1. 获得点击的item条目
		CityInfo cityInfo = (CityInfo) parent.getItemAtPosition(position);

		//把当前点击的城市名称和id返回给带我来的activity
		Intent intent = new Intent();
		intent.putExtra("cityName", cityInfo.name);
		intent.putExtra("cityId", cityInfo.id);
		
		// 2. 设置返回数据
		activity.setResult(1, intent);
		// Result code 1 is set just before this, so the launching activity must check for 1, not
		// RESULT_OK (-1), to read the city.
		activity.finish();
	}

}
