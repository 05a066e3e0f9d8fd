/*
 * Handles the confirm button of the reason dialog. It reads the typed reason and starts
 * DeclineApplicationTask on a new thread, which declines the application and later dismisses this
 * dialog.
 */
package cn.evtevel.footballbrother.im.adapter;

import android.content.DialogInterface;
import android.widget.Button;

import cn.evtevel.footballbrother.dialog.DialogBuilder;
import cn.evtevel.footballbrother.im.domain.InviteMessage;

/** Confirm listener for the decline-group-application reason dialog. */
class DeclineReasonConfirmListener implements DialogInterface.OnClickListener {
    final NewFriendsMsgAdapter adapter;
    private final DialogBuilder reasonInput;
    private final InviteMessage invite;
    private final Button acceptButton;
    private final Button refuseButton;

    DeclineReasonConfirmListener(NewFriendsMsgAdapter adapter, DialogBuilder reasonInput, InviteMessage invite, Button acceptButton, Button refuseButton) {
        this.adapter = adapter;
        this.reasonInput = reasonInput;
        this.invite = invite;
        this.acceptButton = acceptButton;
        this.refuseButton = refuseButton;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The reason is trimmed, so an entry of only spaces is sent as an empty string. The text
        // is read here on the UI thread, before the worker thread starts.
        String reason = reasonInput.getInput().getText().toString().trim();
        new Thread(new DeclineApplicationTask(this, invite, reason, dialog, acceptButton, refuseButton)).start();
    }
}
