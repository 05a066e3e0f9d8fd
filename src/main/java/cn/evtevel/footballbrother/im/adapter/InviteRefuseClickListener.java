/*
 * Forwards a tap on a row's refuse button to the adapter's refuseInvite. It passes the invite
 * bound at construction along with the accept and refuse buttons, which are read from the holder
 * when the button is clicked.
 */
package cn.evtevel.footballbrother.im.adapter;

import android.view.View;

import cn.evtevel.footballbrother.im.domain.InviteMessage;

/**
 * Refuses a pending invitation (friend request or group join request).
 */
class InviteRefuseClickListener implements View.OnClickListener {
    final NewFriendsMsgAdapter adapter;
    private final NewFriendViewHolder holder;
    private final InviteMessage invite;

    InviteRefuseClickListener(NewFriendsMsgAdapter adapter, NewFriendViewHolder holder, InviteMessage invite) {
        this.adapter = adapter;
        this.holder = holder;
        this.invite = invite;
    }

    @Override
    public void onClick(View v) {
        adapter.refuseInvite(holder.acceptButton, holder.refuseButton, invite);
    }
}
