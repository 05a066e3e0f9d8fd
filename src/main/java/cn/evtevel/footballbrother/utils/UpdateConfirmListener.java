/*
 * Handles the update prompt's positive button by dismissing it and opening AppUpdater's progress
 * dialog, which starts the download thread.
 */
package cn.evtevel.footballbrother.utils;

import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
    UpdateConfirmListener(AppUpdater owner) {
        this.owner = owner;
    }

    final AppUpdater owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.showDownloadDialog();
    }

}
