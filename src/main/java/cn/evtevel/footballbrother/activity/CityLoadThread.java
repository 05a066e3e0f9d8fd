/*
 * Fetches the city list on a background thread and hands it to the edit-team screen's handler as
 * message 0, where TeamEditHandler turns it into a city picker dialog.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Message;

import cn.evtevel.footballbrother.bean.CreatTeamCityBean;
import cn.evtevel.footballbrother.protocol.CreatTeamCityProtocol;
import cn.evtevel.footballbrother.utils.ViewUtils;

class CityLoadThread extends Thread {
    final NewEditTeamActvity activity;

    CityLoadThread(NewEditTeamActvity newEditTeamActvity) {
        this.activity = newEditTeamActvity;
    }

    public void run() {
        try {
            // The saved "cityCode" preference chooses which city list to load, with "000" when
            // none is stored.
            String str = ViewUtils.getPreferences().getString("cityCode", "000");
            CreatTeamCityProtocol protocol = new CreatTeamCityProtocol(str);
            activity.cityBean = (CreatTeamCityBean) protocol.getData(60);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a non-null result is posted, so a failed first load shows no picker; because
        // cityBean is a field, a bean from an earlier load is posted again if this fetch throws.
        if (activity.cityBean != null) {
            Message message = new Message();
            message.obj = activity.cityBean;
            message.what = 0;
            activity.messageHandler.sendMessage(message);
        }
    }
}
