/*
 * Opens the team detail screen for a tapped row of the my-team list. It passes the team's group
 * id, id, logo and name, and waits for a result.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.LogUtils;

class TeamItemClickListener implements AdapterView.OnItemClickListener {
    final NewMyTeamActivity activity;

    TeamItemClickListener(NewMyTeamActivity newMyTeamActivity) {
        this.activity = newMyTeamActivity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtils.v("进入球队详情");
        // The item is read through the parent's adapter rather than by indexing a team list, so
        // position need not match a separate list.
        TeamGroup item = (TeamGroup) parent.getItemAtPosition(position);
        Intent intent = new Intent(activity.activity, NewTeamInformationActivity2.class);
        intent.putExtra(Constant.EASEGROUPID, item.easegroupid);
        intent.putExtra(Constant.CHAXUN_TEAM_ID, item.ID);
        intent.putExtra("teamLogo", item.flagurl);
        intent.putExtra("teamName", item.tname);
        // The "myteam" type distinguishes this launch from the "addteam" one used for the
        // belonging-team list.
        intent.setType("myteam");
        // Request code 3 identifies this launch when its result returns to NewMyTeamActivity.
        activity.startActivityForResult(intent, 3);
    }
}
