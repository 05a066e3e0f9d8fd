/*
 * Opens the team information screen for a tapped row in the list of teams the user belongs to. It
 * reads the team at the tapped position from the activity's teamGroups list and passes that team's
 * group id, team id, logo URL and name as intent extras.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.utils.Constant;

//点击进入"我所属的球队"
class NowBelongTeamItemClickListener implements AdapterView.OnItemClickListener{
    final NowBelongTeamActivity activity;
    NowBelongTeamItemClickListener(NowBelongTeamActivity keeper){
        activity=keeper;
    }
    public void onItemClick(final AdapterView<?> adapterView, View view, final int i, long l) {

        Intent intent=new Intent(activity.activity, NewTeamInformationActivity2.class);
        // Position i indexes teamGroups directly, so that list must stay in the same order as the
        // rows the list shows.
        intent.putExtra(Constant.EASEGROUPID,((TeamGroup) activity.teamGroups.get(i)).easegroupid);
        intent.putExtra(Constant.CHAXUN_TEAM_ID,((TeamGroup) activity.teamGroups.get(i)).ID);
        intent.putExtra("teamLogo",((TeamGroup) activity.teamGroups.get(i)).flagurl);
        intent.putExtra("teamName",((TeamGroup) activity.teamGroups.get(i)).tname);

        intent.setType("mybelongteam");
        // The screen is started from activity.activity, the context held by the keeper, because a
        // listener has no context of its own.
        activity.activity.startActivity(intent);

    }

}
