/*
 * Handles the update prompt's negative button; it only closes the dialog, so nothing is downloaded
 * and no state changes.
 */
package cn.evtevel.footballbrother.utils;

import android.content.DialogInterface;

class UpdateLaterListener implements DialogInterface.OnClickListener {

    UpdateLaterListener(AppUpdater owner) {
        this.owner = owner;
    }

    final AppUpdater owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
