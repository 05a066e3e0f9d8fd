/*
 * Loads the user's teams from the server on a background thread. When there is at least one, it
 * posts them to the profile screen's handler as message 101.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Message;

import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.TeamListBean;
import cn.evtevel.footballbrother.protocol.TeamsByUserProtocol;
import cn.evtevel.footballbrother.utils.Constant;

class TeamListLoadTask implements Runnable {
    final NewMyDetailMessageActivity2 activity;

    TeamListLoadTask(NewMyDetailMessageActivity2 newMyDetailMessageActivity) {
        this.activity = newMyDetailMessageActivity;
    }

    public void run() {
        Message message = new Message();
        try {
            TeamsByUserProtocol protocol = new TeamsByUserProtocol(activity.userId);
            // A failed fetch is only logged; teamList then keeps whatever value it held before.
            activity.teamList = ((TeamListBean) protocol.getData(Constant.CACHE_TIME_NO));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (activity.teamList != null) {
            activity.teamGroups = activity.teamList.data;
            // A null or empty team list sends nothing, so the stored team names stay as they were.
            if ((activity.teamGroups != null) && (activity.teamGroups.size() > 0)) {
                message.what = 101;
                message.obj = activity.teamGroups;
                activity.handler.sendMessage(message);
            }
        } else {
            // Only a null teamList clears the stored team names to an empty string.
            LocalUserInfo.getInstance().setUserInfo(Constant.ONE_BELONG_TEAM, "");
        }
    }
}
