/*
 * Declines a group-join application with the typed reason on a background thread. It then posts
 * either DeclineSuccessUpdater or DeclineFailToast to the UI thread and dismisses the reason
 * dialog.
 */
package cn.evtevel.footballbrother.im.adapter;

import android.content.DialogInterface;
import android.widget.Button;

import cn.evtevel.footballbrother.im.domain.InviteMessage;

import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;

/** Background work for declining a group application with a reason. */
class DeclineApplicationTask implements Runnable {
    final DeclineReasonConfirmListener parentTask;
    private final InviteMessage invite;
    private final String reason;
    private final DialogInterface dialog;
    private final Button acceptButton;
    private final Button refuseButton;

    DeclineApplicationTask(DeclineReasonConfirmListener parentTask, InviteMessage invite, String reason, DialogInterface dialog, Button acceptButton, Button refuseButton) {
        this.parentTask = parentTask;
        this.invite = invite;
        this.reason = reason;
        this.dialog = dialog;
        this.acceptButton = acceptButton;
        this.refuseButton = refuseButton;
    }

    @Override
    public void run() {
        try {
            //拒绝该群入群申请
            EMGroupManager.getInstance().declineApplication(invite.getFrom(), invite.getGroupId(), reason);
            // The row is marked refused locally only when the decline went through.
            parentTask.adapter.activity.runOnUiThread(new DeclineSuccessUpdater(this, acceptButton, invite, refuseButton));
        } catch (EaseMobException e1) {
            e1.printStackTrace();
            // Only EaseMobException is caught here; any other exception from the decline call ends
            // run before the dialog is dismissed.
            parentTask.adapter.activity.runOnUiThread(new DeclineFailToast(this));
        }
        // Reached after either handled outcome, so the reason dialog closes whether or not the
        // decline went through.
        dialog.dismiss();
    }
}
