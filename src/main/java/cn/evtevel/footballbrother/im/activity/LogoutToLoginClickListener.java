/*
 * Dialog button that dismisses the dialog, clears the activity's conflictDialogBuilder, finishes
 * the main activity and starts the login screen. It mirrors ExitToLoginClickListener, which clears
 * removedDialogBuilder instead.
 */
package cn.evtevel.footballbrother.im.activity;

import android.content.DialogInterface;
import android.content.Intent;

import cn.evtevel.footballbrother.activity.LoginActivity;

class LogoutToLoginClickListener implements android.content.DialogInterface.OnClickListener {
    final NewMainActivity activity;

    LogoutToLoginClickListener(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.conflictDialogBuilder = null;
        activity.finish();
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
