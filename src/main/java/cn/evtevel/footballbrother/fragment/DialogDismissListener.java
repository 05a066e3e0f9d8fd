/*
 * OK-button handler for the load-error alert built by NoticeWebViewClient; it dismisses the
 * AlertDialog captured at construction, which is the same dialog that owns the button.
 */
package cn.evtevel.footballbrother.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final NoticeWebViewClient client;
    private final AlertDialog dialog;

    DialogDismissListener(final NoticeWebViewClient client, final AlertDialog dialog) {
        this.client = client;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        this.dialog.dismiss();
    }
}
