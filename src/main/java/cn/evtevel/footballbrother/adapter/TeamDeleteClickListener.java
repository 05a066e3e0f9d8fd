/*
 * Asks for confirmation before removing a team. It builds an AlertDialog titled with the name of
 * the team at the captured position, wires the confirm button to TeamDeleteConfirmListener and
 * wires the cancel button to TeamDeleteCancelListener.
 */
package cn.evtevel.footballbrother.adapter;

import android.app.AlertDialog;
import android.view.View;

import cn.evtevel.footballbrother.utils.LogUtils;

/**
 * 球队删除点击监听
 */
class TeamDeleteClickListener implements View.OnClickListener {
    private final int position;
    final NewMyTeamListAdapter adapter;

    TeamDeleteClickListener(NewMyTeamListAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        LogUtils.v("删除球队");
        AlertDialog.Builder builder = new AlertDialog.Builder(
                adapter.activity);
        // The position is read at tap time, so it must still index adapter.teams; after earlier
        // removals a stale position shows the wrong name or throws.
        builder.setTitle("是否删除：" + "\"" + adapter.teams.get(position).tname
                + "\"" + "球队");
        builder.setPositiveButton("确定", new TeamDeleteConfirmListener(this, position));
        builder.setNegativeButton("取消", new TeamDeleteCancelListener(this));
        builder.create().show();
    }
}
