/*
 * Handles the city-list reply. On retcode "0" it turns each data entry into an ExistPlaceCity with
 * a first-letter key. It then replaces the stored city table and reloads the screen from the
 * database. Success, failure and every error path end the pull-to-refresh indicator.
 */
package cn.evtevel.footballbrother.activity;

import cn.evtevel.footballbrother.bean.ExistPlaceCity;
import cn.evtevel.footballbrother.utils.CharacterParser;
import cn.evtevel.footballbrother.utils.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.aframe.http.HttpCallBack;

class CityListCallback extends HttpCallBack {

	final CityActivity activity;

	CityListCallback(CityActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object t) {
		// A null or blank body stops the refresh and leaves the stored cities untouched.
		if (t == null || t.toString().trim().equals("")) {
			this.activity.cityListView.onRefreshComplete();
			return;
		}

		try {
			JSONObject root = new JSONObject(t.toString());
			if (root.getString("retcode").equals("0")) {
				this.activity.placeholderList = new ArrayList<Object>();
				JSONArray datas = root.getJSONArray("data");
				if (datas != null && datas.length() > 0) {
					for (int i = 0; i < datas.length(); i++) {
						final ExistPlaceCity city = new ExistPlaceCity();
						final JSONObject item = datas.getJSONObject(i);
						city.setCityId(item.getString("id"));
						city.setCityName(item.getString("name"));
						String pinyin = CharacterParser.getInstance()
								.getSelling(city.getCityName());
						// The key is the first pinyin letter, uppercased: pinyin starting with "b"
						// gives "B", a digit or symbol gives "#".
						String sortString = pinyin.substring(0, 1)
								.toUpperCase();
						// 正则表达式，判断首字母是否是英文字母
						if (sortString.matches("[A-Z]")) {
							city.setFirstLetter(sortString.toUpperCase());
						} else {
							city.setFirstLetter("#");
						}
						this.activity.placeholderList.add(city);
					}
				}

				// Old rows go before saving, so an empty data array still clears the table;
				// loadCitiesFromDb then reads back what was saved.
				this.activity.database.deleteByWhere(ExistPlaceCity.class,
						"id!=0");
				this.activity.database.save(this.activity.placeholderList);
				this.activity.loadCitiesFromDb();
				this.activity.cityListView.onRefreshComplete();
			} else {
				this.activity.cityListView.onRefreshComplete();
			}
		} catch (JSONException e) {
			// Also reached when retcode or any id or name is missing, since org.json getters throw
			// on absent keys.
			this.activity.cityListView.onRefreshComplete();
			Util.ToastShort(this.activity.self, "服务器返回数据格式有误");
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		this.activity.cityListView.onRefreshComplete();
	}

	@Override
	public void onLoading(long count, long current) {
	}
}
