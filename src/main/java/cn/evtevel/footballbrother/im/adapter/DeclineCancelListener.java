/*
 * Handles the negative button of the reason dialog by only dismissing it, so nothing is sent to
 * the server and nothing is written.
 */
package cn.evtevel.footballbrother.im.adapter;

import android.content.DialogInterface;

/** Cancel listener for the decline-group-application reason dialog. */
class DeclineCancelListener implements DialogInterface.OnClickListener {
    final NewFriendsMsgAdapter adapter;

    DeclineCancelListener(NewFriendsMsgAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
