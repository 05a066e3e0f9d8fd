/*
 * Cancelling the login progress dialog clears LoginActivity's loggingIn flag, which the login
 * handler and chat callbacks check before they act on a late result.
 */
package cn.evtevel.footballbrother.activity;

import android.content.DialogInterface;

/**
 * progressDialog监听器
 *
 */
class LoginCancelListener implements DialogInterface.OnCancelListener {
    final LoginActivity activity;

    LoginCancelListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.loggingIn = false;
    }
}
