package cn.evtevel.footballbrother.activity;

import android.content.DialogInterface;

/**
 * Dialog button handler that closes the dialog it was clicked in and does nothing else, whichever
 * button index is passed.
 */
class DialogDismissListener3 implements DialogInterface.OnClickListener {
    final TeamInformationActivity activity;

    DialogDismissListener3(TeamInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
