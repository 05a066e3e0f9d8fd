/*
 * Dialog button handler that closes the dialog and then calls the fragment's quitTeam with its
 * current teamId and userId.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.DialogInterface;

class RoleOtherConfirmListener implements DialogInterface.OnClickListener {
    final NewTeamPlayersRoleOtherFragment fragment;

    RoleOtherConfirmListener(NewTeamPlayersRoleOtherFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.fragment.quitTeam(this.fragment.teamId, this.fragment.userId);
    }


}
