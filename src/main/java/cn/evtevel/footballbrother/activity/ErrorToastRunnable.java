/*
 * Reports an exception from AddContactTask. It closes the progress dialog, shows a long toast of
 * the R.string.present_add_fri_fa text followed by the exception message, then finishes the
 * activity held by the task.
 */
package cn.evtevel.footballbrother.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;

class ErrorToastRunnable implements Runnable {
    final AddContactTask activity;
    private final ProgressDialog dialog;
    private final Exception error;

    ErrorToastRunnable(AddContactTask activity, ProgressDialog dialog, Exception error) {
        super();
        this.activity = activity;
        this.dialog = dialog;
        this.error = error;

    }

    public void run() {
        dialog.dismiss();
        String message = this.activity.activity.getResources().getString(R.string.present_add_fri_fa);
        // A null exception message is appended as the text "null".
        Toast.makeText(this.activity.activity.getApplicationContext(), new StringBuilder(String.valueOf(message)).append(this.error.getMessage()).toString(), Toast.LENGTH_LONG).show();
        this.activity.activity.finish();
    }
}
