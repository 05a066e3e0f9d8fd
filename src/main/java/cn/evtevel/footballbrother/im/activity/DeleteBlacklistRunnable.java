/*
 * Removes one user from the chat blacklist and reports back on the UI thread. The same progress
 * dialog goes to the success or the error runnable, so either path can close it.
 */
package cn.evtevel.footballbrother.im.activity;

import android.app.ProgressDialog;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;

class DeleteBlacklistRunnable implements Runnable {
    final BlacklistActivity activity;

    private final ProgressDialog pd;

    private final String tobeDeleteUser;

    DeleteBlacklistRunnable(BlacklistActivity activity,
            String tobeDeleteUser, ProgressDialog pd) {
        this.activity = activity;
        this.tobeDeleteUser = tobeDeleteUser;
        this.pd = pd;
    }

    @Override
    public void run() {
        try {
            // 移出黑名单
            EMContactManager.getInstance().deleteUserFromBlackList(
                    tobeDeleteUser);
            activity.runOnUiThread(new DismissRemoveRunnable(this, pd,
                    tobeDeleteUser));
        } catch (EaseMobException e) {
            e.printStackTrace();
            // The exception is only printed; the UI side learns of the failure only through which
            // runnable runs.
            activity.runOnUiThread(new DeleteErrorRunnable(this, pd));
        }
    }
}
