/*
 * Background thread that fetches friend-list data for the activity's chat partner, passing
 * Constant.CACHE_TIME_NO, and stores it through FriendSyncHelper. Any exception is only printed.
 */
package cn.evtevel.footballbrother.im.activity;

import cn.evtevel.footballbrother.bean.FriendsListBean;
import cn.evtevel.footballbrother.protocol.FriendsListProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.FriendSyncHelper;

class FriendsListFetchThread extends Thread {


    ChatActivity activity;

    FriendsListFetchThread(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void run() {
        try {
            // The partner id is sent followed by a comma, the form of a one-item comma-separated
            // list.
            FriendsListBean result = new FriendsListProtocol(activity.toChatId + ",").getData(Constant.CACHE_TIME_NO);
            if (result != null) {
                // The static ChatActivity.activityInstance is the context here, not the activity
                // field. A null result saves nothing.
                FriendSyncHelper.saveFriendList(ChatActivity.activityInstance, result.data, activity.toChatId);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
