/*
 * Negative button of the delete-impression dialog: it only dismisses the dialog, so no request is
 * sent and selectedIndex keeps the long-pressed position.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.DialogInterface;

class ImpressionDeleteCancelListener implements DialogInterface.OnClickListener {
    final ImpressionLongClickListener parent;

    ImpressionDeleteCancelListener(ImpressionLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
