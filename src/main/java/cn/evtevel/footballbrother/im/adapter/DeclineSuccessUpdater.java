/*
 * Runs on the UI thread after a group application was declined. It labels the first button as
 * refused and saves the REFUSED status to the invite table. That button is left disabled while the
 * other button is hidden.
 */
package cn.evtevel.footballbrother.im.adapter;

import android.content.ContentValues;
import android.view.View;
import android.widget.Button;

import cn.evtevel.footballbrother.im.domain.InviteMessage;
import cn.evtevel.footballbrother.im.domain.InviteMessage.InviteMesageStatus;

/** Applies the UI state after declining a group application. */
class DeclineSuccessUpdater implements Runnable {
    final DeclineApplicationTask parentTask;
    private final Button button;
    private final InviteMessage invite;
    private final Button otherButton;

    DeclineSuccessUpdater(DeclineApplicationTask parentTask, Button button, InviteMessage invite, Button otherButton) {
        this.parentTask = parentTask;
        this.button = button;
        this.invite = invite;
        this.otherButton = otherButton;
    }

    @Override
    public void run() {
        button.setText("已拒绝");
        invite.setStatus(InviteMesageStatus.REFUSED);
        // 更新db
        ContentValues values = new ContentValues();
        // The ordinal is what gets stored, so the order of the InviteMesageStatus constants must
        // stay fixed for saved rows to read back correctly.
        values.put("status", invite.getStatus().ordinal());
        parentTask.parentTask.adapter.inviteMessgeDao.updateMessage(invite.getId(), values);

        // 设置button为不可用
        button.setBackgroundDrawable(null);
        otherButton.setVisibility(View.GONE);
        button.setEnabled(false);
    }
}
