/*
 * Runs on the UI thread after a group is created: closes the progress dialog and returns RESULT_OK
 * to the caller of the new-group activity before finishing it.
 */
package cn.evtevel.footballbrother.im.activity;

import android.app.Activity;

class CreateGroupSuccessRunnable implements Runnable {
    final CreateGroupTask task;

    CreateGroupSuccessRunnable(CreateGroupTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.progressDialog.dismiss();
        task.activity.setResult(Activity.RESULT_OK);
        task.activity.finish();
    }
}
