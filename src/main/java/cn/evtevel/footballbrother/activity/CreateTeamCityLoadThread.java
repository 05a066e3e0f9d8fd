/*
 * Background thread that loads the city list for the team-creation screen. The result is stored in
 * the activity field cityBean and then posted to the activity's handler as a message with what 0.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Message;

import cn.evtevel.footballbrother.bean.CreatTeamCityBean;
import cn.evtevel.footballbrother.protocol.CreatTeamCityProtocol;
import cn.evtevel.footballbrother.utils.ViewUtils;

class CreateTeamCityLoadThread extends Thread {

	final NewCreateTeamActivity	activity;

	CreateTeamCityLoadThread(NewCreateTeamActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String cityCode;
		try {
			// Falls back to "000" when no city code has been saved in preferences.
			cityCode = ViewUtils.getPreferences().getString("cityCode", "000");
			CreatTeamCityProtocol creatTeamCityProtocol = new CreatTeamCityProtocol(cityCode);
			activity.cityBean = (CreatTeamCityBean) creatTeamCityProtocol.getData(60);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A message is posted only when cityBean is non-null after the attempt. On an exception,
		// the field keeps whatever value it had before.
		if (activity.cityBean != null) {
			Message msg = new Message();
			msg.obj = activity.cityBean;
			msg.what = 0;
			activity.handler.sendMessage(msg);
		}
	}

}
