/*
 * Handles a tap on a row of the belonging-team list. It builds an Intent for
 * NewTeamInformationActivity2 that carries the tapped team's group id, team id, logo and name. It
 * starts that screen only when the team's group id is not among the teams stored locally through
 * TeamGroupUtils.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.im.utils.TeamGroupUtils;
import cn.evtevel.footballbrother.utils.Constant;

import java.util.List;

class BelongTeamItemClickListener implements AdapterView.OnItemClickListener {
    final NewNowBelongTeamActivity activity;

    BelongTeamItemClickListener(NewNowBelongTeamActivity newNowBelongTeamActivity) {
        this.activity = newNowBelongTeamActivity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.activity.activity, NewTeamInformationActivity2.class);
        // position indexes activity.teams directly, so the list rows must match that list one to
        // one.
        intent.putExtra(Constant.EASEGROUPID, ((TeamGroup) activity.teams.get(position)).easegroupid);
        intent.putExtra(Constant.CHAXUN_TEAM_ID, ((TeamGroup) activity.teams.get(position)).ID);
        intent.putExtra("teamLogo", ((TeamGroup) activity.teams.get(position)).flagurl);
        intent.putExtra("teamName", ((TeamGroup) activity.teams.get(position)).tname);
        // Teams already saved locally are read so that a team the user already has can be skipped;
        // a null or empty result lets every tap through.
        List<TeamGroup> savedTeams = TeamGroupUtils.getTeamGroups(this.activity);
        if ((savedTeams != null) && (savedTeams.size() > 0)) {
            for (int i = 0; i < savedTeams.size(); i++) {
                if (((TeamGroup) activity.teams.get(position)).easegroupid.equals(savedTeams.get(i).getEasegroupid())) {
                    // A match ends the method without starting anything, so tapping a team the
                    // user already has does nothing.
                    return;
                }
            }
        }
        // The "addteam" type marks this launch, unlike the "myteam" type that
        // TeamItemClickListener sets for the same detail screen.
        intent.setType("addteam");
        this.activity.activity.startActivity(intent);
    }
}
