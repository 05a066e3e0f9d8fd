package cn.evtevel.footballbrother.im.adapter;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.activity.NewMyDetailMessageActivity2;
import cn.evtevel.footballbrother.im.domain.InviteMessage;
import cn.evtevel.footballbrother.utils.Constant;

/**
 * Opens the profile page of the user behind a new-friends invitation.
 */
class InviteDetailClickListener implements View.OnClickListener {
    final NewFriendsMsgAdapter adapter;
    private final InviteMessage invite;

    InviteDetailClickListener(NewFriendsMsgAdapter adapter, InviteMessage invite) {
        this.adapter = adapter;
        this.invite = invite;
    }

    @Override
    public void onClick(View v) {
        // These extras keys must match what NewMyDetailMessageActivity2 reads, and
        // InviteAvatarClickListener sends the same keys.
        Intent intent = new Intent(adapter.activity, NewMyDetailMessageActivity2.class);
        intent.putExtra(Constant.CHAXUN_ID, invite.getFrom());
        intent.putExtra("nicheng", invite.getNicheng());
        intent.putExtra("touxiangurl", invite.getTouxiangurl());
        adapter.activity.startActivity(intent);
    }
}
