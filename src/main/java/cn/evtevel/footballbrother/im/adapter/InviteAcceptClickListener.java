/*
 * Forwards a tap on a row's accept button to the adapter's acceptInvite. It passes the invite
 * along with the accept and refuse buttons, which are read from the row's holder at click time.
 */
package cn.evtevel.footballbrother.im.adapter;

import android.view.View;

import cn.evtevel.footballbrother.im.domain.InviteMessage;

/**
 * Accepts a pending invitation (friend request or group join request).
 */
class InviteAcceptClickListener implements View.OnClickListener {
    final NewFriendsMsgAdapter adapter;
    private final NewFriendViewHolder holder;
    private final InviteMessage invite;

    InviteAcceptClickListener(NewFriendsMsgAdapter adapter, NewFriendViewHolder holder, InviteMessage invite) {
        this.adapter = adapter;
        this.holder = holder;
        this.invite = invite;
    }

    @Override
    public void onClick(View v) {
        adapter.acceptInvite(holder.acceptButton, holder.refuseButton, invite);
    }
}
