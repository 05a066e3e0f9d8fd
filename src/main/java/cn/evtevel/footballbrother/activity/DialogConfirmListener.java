package cn.evtevel.footballbrother.activity;

import android.content.DialogInterface;

/**
 * Positive-button handler for a TeamInformationActivity dialog; pressing it only asks the activity
 * to show its challenge dialog, ignoring the button index.
 */
class DialogConfirmListener implements DialogInterface.OnClickListener {
    final TeamInformationActivity activity;

    DialogConfirmListener(TeamInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showChallengeDialog();
    }
}
