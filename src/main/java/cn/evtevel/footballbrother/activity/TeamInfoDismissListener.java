/*
 * Dismisses the dialog it is attached to, whichever button was pressed, and does nothing else.
 */
package cn.evtevel.footballbrother.activity;

import android.content.DialogInterface;

class TeamInfoDismissListener implements android.content.DialogInterface.OnClickListener {
    TeamInfoDismissListener(TeamInformationActivity activity) {
        this.activity=activity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    final TeamInformationActivity activity;
}
