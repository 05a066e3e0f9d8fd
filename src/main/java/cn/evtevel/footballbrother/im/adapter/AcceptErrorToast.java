/*
 * Runs on the UI thread after AcceptInviteTask catches an exception. It closes the adapter's
 * progress dialog, then shows a long toast made of the given prefix followed by the exception's
 * message.
 */
package cn.evtevel.footballbrother.im.adapter;

import android.widget.Toast;

/** Toast shown when accepting an invite throws. */
class AcceptErrorToast implements Runnable {
    final AcceptInviteTask parentTask;
    private final String prefix;
    private final Exception error;

    AcceptErrorToast(AcceptInviteTask parentTask, String prefix, Exception error) {
        this.parentTask = parentTask;
        this.prefix = prefix;
        this.error = error;
    }

    @Override
    public void run() {
        parentTask.adapter.progressDialog.dismiss();
        Toast.makeText(parentTask.adapter.activity,
                prefix + error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
