/*
 * Handles the progress dialog's cancel button by closing the dialog and setting the flag that
 * DownloadThread checks after each written chunk.
 */
package cn.evtevel.footballbrother.utils;

import android.content.DialogInterface;

class DownloadCancelListener implements DialogInterface.OnClickListener {
    DownloadCancelListener(AppUpdater owner) {
        this.owner = owner;
    }

    final AppUpdater owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.downloadCancelled = true;
    }

}
