/*
 * Opens NewEditTeamActvity for the team at the captured position and starts it for a result under
 * request code 2. The team's id, its easegroupid, the position and the whole team object go in as
 * extras.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.activity.NewEditTeamActvity;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.LogUtils;

import java.io.Serializable;

/**
 * 球队编辑点击监听
 */
class TeamEditClickListener implements View.OnClickListener {
    private final int position;
    final NewMyTeamListAdapter adapter;

    TeamEditClickListener(NewMyTeamListAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public void onClick(View v) {
        LogUtils.v("编辑球队");
        Intent intent = new Intent(adapter.activity, NewEditTeamActvity.class);
        intent.putExtra(Constant.CHAXUN_TEAM_ID, adapter.teams.get(position).ID);
        intent.putExtra(Constant.EASEGROUPID, adapter.teams.get(position).easegroupid);

        // The position is only meaningful while adapter.teams keeps the same order until the
        // result comes back.
        intent.putExtra("editPosition", position);
        // The cast makes putExtra choose the Serializable overload, and it throws
        // ClassCastException at run time if the team type does not implement Serializable.
        intent.putExtra("editTeam", (Serializable) adapter.teams.get(position));

        LogUtils.v("easegroupid:---" + adapter.teams.get(position).easegroupid);
        adapter.activity.startActivityForResult(intent, 2);
    }
}
