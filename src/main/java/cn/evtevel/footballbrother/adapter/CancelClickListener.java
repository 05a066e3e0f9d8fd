/*
 * Dialog button handler that only dismisses the dialog that was clicked, while keeping a reference
 * to the friend-circle adapter that created it.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final FriendCircleAdapter adapter;

    CancelClickListener(FriendCircleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
