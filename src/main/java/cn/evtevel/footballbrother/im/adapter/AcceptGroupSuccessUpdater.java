/*
 * Finishes an accepted group-join request on the UI thread. It closes the progress dialog, shows
 * the given text on the accept button and saves the AGREED status to the invite table by the
 * invite's id. The accept button is then left disabled and without a background, and the refuse
 * button is hidden.
 */
package cn.evtevel.footballbrother.im.adapter;

import android.content.ContentValues;
import android.view.View;
import android.widget.Button;

import cn.evtevel.footballbrother.im.domain.InviteMessage;
import cn.evtevel.footballbrother.im.domain.InviteMessage.InviteMesageStatus;

/**
 * Applies the UI state for a successfully accepted group-join invite.
 */
class AcceptGroupSuccessUpdater implements Runnable {
    final AcceptInviteTask parentTask;
    private final Button button;
    private final String text;
    private final InviteMessage invite;
    private final Button refuseButton;

    AcceptGroupSuccessUpdater(AcceptInviteTask parentTask, Button button, String text,
                              InviteMessage invite, Button refuseButton) {
        this.parentTask = parentTask;
        this.button = button;
        this.text = text;
        this.invite = invite;
        this.refuseButton = refuseButton;
    }

    @Override
    public void run() {
        parentTask.adapter.progressDialog.dismiss();
        button.setText(text);
        invite.setStatus(InviteMesageStatus.AGREED);
        // 更新db
        ContentValues values = new ContentValues();
        // The status is stored as the enum ordinal, so the order of the InviteMesageStatus
        // constants is part of the database format.
        values.put("status", invite.getStatus().ordinal());
        parentTask.adapter.inviteMessgeDao.updateMessage(invite.getId(), values);

        // 设置button为不可用
        button.setBackgroundDrawable(null);
        refuseButton.setVisibility(View.GONE);
        button.setEnabled(false);
    }
}
