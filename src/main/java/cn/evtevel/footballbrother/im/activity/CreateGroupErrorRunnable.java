/*
 * UI-thread handler for a failed group creation: closes the progress dialog and shows a toast made
 * of the given prefix text plus the SDK error message.
 */
package cn.evtevel.footballbrother.im.activity;

import android.widget.Toast;

import com.easemob.exceptions.EaseMobException;

class CreateGroupErrorRunnable implements Runnable {
    final CreateGroupTask task;

    private final EaseMobException e;

    private final String st2;

    CreateGroupErrorRunnable(CreateGroupTask task,
            String st2, EaseMobException e) {
        this.task = task;
        this.st2 = st2;
        this.e = e;
    }

    @Override
    public void run() {
        task.activity.progressDialog.dismiss();
        // Duration 1 is the value of Toast.LENGTH_LONG.
        Toast.makeText(task.activity, st2 + e.getLocalizedMessage(), 1)
                .show();
    }
}
