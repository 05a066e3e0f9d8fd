/*
 * Reloads the my-team list from local storage when TeamSaveTask reports with message 99. It binds
 * a fresh adapter and ends the pull-to-refresh.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Handler;
import android.os.Message;

import cn.evtevel.footballbrother.adapter.NewMyTeamListAdapter;
import cn.evtevel.footballbrother.im.utils.TeamGroupUtils;

class TeamListHandler extends Handler {
    final NewMyTeamActivity activity;

    TeamListHandler(NewMyTeamActivity newMyTeamActivity) {
        this.activity = newMyTeamActivity;
    }

    public void handleMessage(Message message) {
        // A reply that arrives after the screen was closed (onDestroy clears activity) is dropped.
        if (message.what == 99 && activity.activity != null) {

            // Teams are read from the local store rather than from the message, because
            // TeamSaveTask writes them there and sends no data.
            activity.teams = TeamGroupUtils.getTeamGroups(activity.activity);
            activity.teamAdapter = new NewMyTeamListAdapter(activity.teams, activity.activity);
            activity.teamListView.setAdapter(activity.teamAdapter);
            if (activity.teamListView != null) {
                activity.teamListView.onRefreshComplete();
            }
        }
    }
}
