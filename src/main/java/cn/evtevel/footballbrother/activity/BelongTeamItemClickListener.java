package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.im.utils.TeamGroupUtils;
import cn.evtevel.footballbrother.utils.Constant;

import java.util.List;

/**
 * Opens team details as "addteam" only for teams the user does not already have locally.
 */
class BelongTeamItemClickListener implements AdapterView.OnItemClickListener {
    final NewNowBelongTeamActivity activity;

    BelongTeamItemClickListener(NewNowBelongTeamActivity newNowBelongTeamActivity) {
        this.activity = newNowBelongTeamActivity;
    }

    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        Intent localIntent = new Intent(this.activity.activity, NewTeamInformationActivity2.class);
        // paramInt indexes activity.teams directly, so the list rows must match that list one to
        // one.
        localIntent.putExtra(Constant.EASEGROUPID, ((TeamGroup) activity.teams.get(paramInt)).easegroupid);
        localIntent.putExtra(Constant.CHAXUN_TEAM_ID, ((TeamGroup) activity.teams.get(paramInt)).ID);
        localIntent.putExtra("teamLogo", ((TeamGroup) activity.teams.get(paramInt)).flagurl);
        localIntent.putExtra("teamName", ((TeamGroup) activity.teams.get(paramInt)).tname);
        List<TeamGroup> localList = TeamGroupUtils.getTeamGroups(this.activity);
        if ((localList != null) && (localList.size() > 0)) {
            for (int i = 0; i < localList.size(); i++) {
                // A team already in local storage makes the tap do nothing, because it returns
                // before the activity starts.
                if (((TeamGroup) activity.teams.get(paramInt)).easegroupid.equals(localList.get(i).getEasegroupid())) {
                    return;
                }
            }
        }
        localIntent.setType("addteam");
        this.activity.activity.startActivity(localIntent);
    }
}
