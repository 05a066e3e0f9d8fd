/*
 * Closes the page-load error dialog built by TopLineWebViewClient. It dismisses the dialog it was
 * given at construction, which is the same dialog as the button's.
 */
package cn.evtevel.footballbrother.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;

class TopLineErrorDialogListener implements android.content.DialogInterface.OnClickListener {
    TopLineErrorDialogListener(TopLineWebViewClient webViewClient,
            AlertDialog dialog) {
        this.webViewClient = webViewClient;
        this.dialog = dialog;
    }

    public void onClick(DialogInterface dialog1, int which) {
        dialog.dismiss();
    }

    final TopLineWebViewClient webViewClient;
    private final AlertDialog dialog;
}
