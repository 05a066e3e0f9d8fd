package cn.evtevel.footballbrother.im.adapter;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.activity.NewMyDetailMessageActivity2;
import cn.evtevel.footballbrother.im.domain.InviteMessage;
import cn.evtevel.footballbrother.utils.Constant;

/**
 * Opens the profile page of the inviter when the avatar is tapped.
 */
class InviteAvatarClickListener implements View.OnClickListener {
    final NewFriendsMsgAdapter adapter;
    private final InviteMessage invite;

    InviteAvatarClickListener(NewFriendsMsgAdapter adapter, InviteMessage invite) {
        this.adapter = adapter;
        this.invite = invite;
    }

    @Override
    public void onClick(View v) {
        // This builds the same intent as InviteDetailClickListener, so key names such as
        // "touxiangurl" must change in both listeners together.
        Intent intent = new Intent(adapter.activity, NewMyDetailMessageActivity2.class);
        intent.putExtra(Constant.CHAXUN_ID, invite.getFrom());
        intent.putExtra("nicheng", invite.getNicheng());
        intent.putExtra("touxiangurl", invite.getTouxiangurl());
        adapter.activity.startActivity(intent);
    }
}
