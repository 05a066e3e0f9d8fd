package cn.evtevel.footballbrother.im.adapter;

import android.widget.Button;
import android.widget.Toast;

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
            // On a refusal error the dialog is dismissed and a toast shown. The updater below is
            // posted only on success and marks the invite refused locally.
            EMChatManager.getInstance().refuseInvitation(invite.getFrom());
        } catch (EaseMobException e1) {
            e1.printStackTrace();
            adapter.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.progressDialog.dismiss();
                    Toast.makeText(adapter.activity, "拒绝失败，请重试", Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }
        adapter.activity.runOnUiThread(new RefuseInviteUpdater(this, acceptButton, invite, refuseButton));
    }
}
