/*
 * OK-button handler for the video error alert. It dismisses the alert it was built with, which
 * fires that alert's dismiss listener and so finishes the video activity.
 */
package cn.evtevel.footballbrother.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;

class VideoErrorDialogListener implements DialogInterface.OnClickListener {
    private final AlertDialog dialog;
    final LeagueVideoWebViewClient listener;

    VideoErrorDialogListener(LeagueVideoWebViewClient listener, AlertDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.dismiss();
    }
}
