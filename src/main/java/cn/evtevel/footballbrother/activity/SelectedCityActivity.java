/*
 * Fetches the list of opened cities through ExistingPlaceCityProtocol and shows it in a ListView.
 * The adapter and the item click listener are both given this activity. A null response gives the
 * error state. A null or empty data list gives the empty state. Only a non-empty list reaches
 * onCreateSuccessedView.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.bean.CityListBean;
import cn.evtevel.footballbrother.protocol.ExistingPlaceCityProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

/**
 * 选择城市：列出已开通的城市，点击后把城市名称和id以结果码1返回
 */
public class SelectedCityActivity extends BaseActivity {

	CityListBean cityList;

	/** 城市列表项的holder */
	static class ViewHolder {
		TextView tv_selected_city;
		/**
		 * The owning activity; the holder itself caches only the city text view.
		 */
		final SelectedCityActivity activity;

		ViewHolder(SelectedCityActivity activity) {
			this.activity = activity;
		}
	}

	@Override
	public LoadingPage.ResultState onLoad() {
		cityList = (CityListBean) new ExistingPlaceCityProtocol().getData(Constant.CACHE_TIME_NO);
		if (cityList == null) {
			return LoadingPage.ResultState.STATE_ERROR;
		}
		// Checks null before isEmpty, so a response without a data list counts as empty rather
		// than failing.
		return cityList.data == null || cityList.data.isEmpty() ? LoadingPage.ResultState.STATE_EMPTY
				: LoadingPage.ResultState.STATE_SUCCESSED;
	}

	@Override
	public View onCreateSuccessedView() {
		View view = ViewUtils.inflate(R.layout.activity_selected_city);
		ListView listView = (ListView) view.findViewById(R.id.lv_selected_city);
		listView.setAdapter(new CityListAdapter2(this));
		listView.setOnItemClickListener(new CityItemClickListener2(this));
		return view;
	}
}
