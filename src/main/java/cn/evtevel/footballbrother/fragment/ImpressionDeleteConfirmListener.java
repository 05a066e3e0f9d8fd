/*
 * Positive button of the delete-impression dialog: it passes the stored user id and list position
 * to the fragment's loadInBackground through the long-click listener that created it, then
 * dismisses the dialog.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.DialogInterface;

class ImpressionDeleteConfirmListener implements DialogInterface.OnClickListener {
    private final String userId;
    private final int position;
    final ImpressionLongClickListener parent;

    ImpressionDeleteConfirmListener(ImpressionLongClickListener parent, String userId, int position) {
        this.parent = parent;
        this.userId = userId;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.fragment.loadInBackground(userId, position);
        dialog.dismiss();
    }
}
