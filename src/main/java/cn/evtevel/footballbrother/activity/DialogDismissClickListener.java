/*
 * Closes the alert dialog it was built with when any of that dialog's buttons is clicked; the host
 * web view client is only stored.
 */
package cn.evtevel.footballbrother.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DialogDismissClickListener implements DialogInterface.OnClickListener {
    private final AlertDialog dialog;
    final CompeNoticeWebViewClient host;

    DialogDismissClickListener(CompeNoticeWebViewClient host, AlertDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        this.dialog.dismiss();
    }
}
