/*
 * Dialog button handler that only dismisses the dialog and calls nothing on the fragment.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.DialogInterface;

class RoleOtherDismissListener implements DialogInterface.OnClickListener {
    final NewTeamPlayersRoleOtherFragment fragment;

    RoleOtherDismissListener(NewTeamPlayersRoleOtherFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }


}
