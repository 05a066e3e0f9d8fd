/*
 * Runs on the UI thread after a chat disconnect and chooses the reaction from the error code.
 */
package cn.evtevel.footballbrother.im.activity;

import android.view.View;

import com.easemob.util.NetUtils;

class DisconnectedRunnable implements Runnable {
    final ConnectionStateListener listener;

    private final int error;

    DisconnectedRunnable(ConnectionStateListener listener,
            int error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        // -1023 opens the removed-account dialog and -1014 the conflict dialog. Any other code
        // goes to the chat history error banner.
        if (error == -1023) {
            // 显示帐号已经被移除
            listener.activity.showRemovedDialog();
        } else if (error == -1014) {
            // 显示帐号在其他设备登陆dialog
            listener.activity.showConflictDialog();
        } else {
            // The banner is the errorItem view of the main activity's chat history fragment.
            listener.activity.chatHistoryFragment.errorItem.setVisibility(View.VISIBLE);
            if (NetUtils.hasNetwork(listener.activity))
                listener.activity.chatHistoryFragment.errorItem.setVisibility(View.GONE);

            else {
                listener.activity.chatHistoryFragment.errorItem.setVisibility(View.GONE);
            }

        }
    }
}
