/*
 * Confirm-button handler that closes the prompt and asks the adapter to quit the team by its
 * easegroupid. It also stores the position on the adapter, because TeamDeleteHandler removes the
 * team at that stored index once the server answers.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.DialogInterface;

/**
 * 球队删除确定监听
 */
class TeamDeleteConfirmListener implements DialogInterface.OnClickListener {
    private final int position;
    final TeamDeleteClickListener outer;

    TeamDeleteConfirmListener(TeamDeleteClickListener outer,int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        outer.adapter.quitTeam(outer.adapter.teams.get(position).easegroupid);
        outer.adapter.position = position;
    }
}
