package cn.evtevel.footballbrother.im.adapter;

import android.content.ContentValues;
import android.view.View;
import android.widget.Button;

import cn.evtevel.footballbrother.im.domain.InviteMessage;
import cn.evtevel.footballbrother.im.domain.InviteMessage.InviteMesageStatus;

/** Applies the UI state for a refused invite. */
class RefuseInviteUpdater implements Runnable {
    final RefuseInviteTask parentTask;
    private final Button button;
    private final InviteMessage invite;
    private final Button otherButton;

    RefuseInviteUpdater(RefuseInviteTask parentTask, Button button, InviteMessage invite, Button otherButton) {
        this.parentTask = parentTask;
        this.button = button;
        this.invite = invite;
        this.otherButton = otherButton;
    }

    @Override
    public void run() {
        parentTask.adapter.progressDialog.dismiss();
        // The text is fixed here, unlike the accept updaters, which receive theirs from the
        // caller.
        button.setText("已拒绝");
        invite.setStatus(InviteMesageStatus.REFUSED);
        // 更新db
        ContentValues values = new ContentValues();
        // Status is saved as the enum ordinal, the same encoding the accept updaters use. Enum
        // order must stay stable for stored rows.
        values.put("status", invite.getStatus().ordinal());
        parentTask.adapter.inviteMessgeDao.updateMessage(invite.getId(), values);
        // 设置button为不可用
        button.setBackgroundDrawable(null);
        otherButton.setVisibility(View.GONE);
        button.setEnabled(false);
    }
}
