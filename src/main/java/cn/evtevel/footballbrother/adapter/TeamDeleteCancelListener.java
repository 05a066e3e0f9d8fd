/*
 * Negative-button handler for the team delete prompt built by TeamDeleteClickListener; it only
 * closes the dialog and leaves the team list unchanged.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.DialogInterface;

/**
 * 球队删除取消监听
 */
class TeamDeleteCancelListener implements DialogInterface.OnClickListener {
    final TeamDeleteClickListener outer;

    TeamDeleteCancelListener(TeamDeleteClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
