/*
 * Fetches the city and region list off the main thread for the saved city code and posts it to the
 * fragment's handler as MSG_CITY_LOADED.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Message;

import cn.evtevel.footballbrother.bean.CreatTeamCityBean;
import cn.evtevel.footballbrother.protocol.CreatTeamCityProtocol;
import cn.evtevel.footballbrother.utils.ViewUtils;

class CityLoadThread extends Thread {
	final EditTeamFragment fragment;

	CityLoadThread(EditTeamFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		try {
			// Falls back to "000" when no city code is stored.
			String code = ViewUtils.getPreferences().getString("cityCode", "000");
			CreatTeamCityProtocol protocol = new CreatTeamCityProtocol(code);
			// A failed fetch only prints the trace; cityData keeps whatever an earlier load left
			// there, and that value is still posted below.
			fragment.cityData = (CreatTeamCityBean) protocol.getData(60); // 获取城市信息
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 加载城市区域
		if (fragment.cityData != null) {
			Message msg = new Message();
			msg.obj = fragment.cityData;
			msg.what = EditTeamFragment.MSG_CITY_LOADED;
			fragment.handler.sendMessage(msg);
		}
	}
}
