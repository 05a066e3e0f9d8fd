/*
 * Finishes an accepted friend invite on the UI thread once AcceptInviteTask has accepted it. It
 * closes the progress dialog and stores the fetched friend list. It then marks the invite AGREED
 * both in memory and in the invite table. The row is left showing the given text, with an inert
 * accept button and no refuse button.
 */
package cn.evtevel.footballbrother.im.adapter;

import android.content.ContentValues;
import android.view.View;
import android.widget.Button;

import cn.evtevel.footballbrother.bean.FriendsListBean;
import cn.evtevel.footballbrother.im.domain.InviteMessage;
import cn.evtevel.footballbrother.im.domain.InviteMessage.InviteMesageStatus;
import cn.evtevel.footballbrother.utils.FriendSyncHelper;

/**
 * Applies the UI state for a successfully accepted friend invite.
 */
class AcceptFriendSuccessUpdater implements Runnable {
    final AcceptInviteTask parentTask;
    private final FriendsListBean friendsData;
    private final InviteMessage invite;
    private final Button button;
    private final String text;
    private final Button refuseButton;

    AcceptFriendSuccessUpdater(AcceptInviteTask parentTask, FriendsListBean friendsData,
                               InviteMessage invite, Button button, String text, Button refuseButton) {
        this.parentTask = parentTask;
        this.friendsData = friendsData;
        this.invite = invite;
        this.button = button;
        this.text = text;
        this.refuseButton = refuseButton;
    }

    @Override
    public void run() {
        parentTask.adapter.progressDialog.dismiss();
        // The friend list fetched by AcceptInviteTask, when present, is saved here together with the inviter's
        // id.
        if (friendsData != null) {
            FriendSyncHelper.saveFriendList(parentTask.adapter.activity,
                    friendsData.data, invite.getFrom());
        }
        button.setText(text);
        // The status must be set before the values are built, because the stored column value is
        // read back from the invite.
        invite.setStatus(InviteMesageStatus.AGREED);

        // 更新db
        ContentValues values = new ContentValues();
        // The enum ordinal is what gets stored, so reordering the InviteMesageStatus constants
        // changes the meaning of rows already saved.
        values.put("status", invite.getStatus().ordinal());
        parentTask.adapter.inviteMessgeDao.updateMessage(invite.getId(), values);

        // 设置button为不可用
        button.setBackgroundDrawable(null);
        refuseButton.setVisibility(View.GONE);
        button.setEnabled(false);
    }
}
