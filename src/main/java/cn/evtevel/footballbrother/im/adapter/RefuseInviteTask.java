package cn.evtevel.footballbrother.im.adapter;

import android.widget.Button;

import cn.evtevel.footballbrother.im.domain.InviteMessage;

import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;

/**
 * Background work for refusing a friend invitation.
 */
class RefuseInviteTask implements Runnable {
    final NewFriendsMsgAdapter adapter;
    private final InviteMessage invite;
    private final Button acceptButton;
    private final Button refuseButton;

    RefuseInviteTask(NewFriendsMsgAdapter adapter, InviteMessage invite, Button acceptButton, Button refuseButton) {
        this.adapter = adapter;
        this.invite = invite;
        this.acceptButton = acceptButton;
        this.refuseButton = refuseButton;
    }

    @Override
    public void run() {
        try {
            // A refusal error here is only logged. The updater below is posted either way and
            // marks the invite refused locally.
            EMChatManager.getInstance().refuseInvitation(invite.getFrom());
        } catch (EaseMobException e1) {
            e1.printStackTrace();
        }
        adapter.activity.runOnUiThread(new RefuseInviteUpdater(this, acceptButton, invite, refuseButton));
    }
}
