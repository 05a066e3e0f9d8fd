/*
 * Runs on the UI thread after a failed chat-server login: it closes the login progress dialog and
 * shows the login_error string as a short toast.
 */
package cn.evtevel.footballbrother.activity;

import android.widget.Toast;

import cn.evtevel.footballbrother.R;

class LoginErrorRunnable implements Runnable {
    final LoginEmCallBack callBack;

    LoginErrorRunnable(LoginEmCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void run() {
        callBack.handler.activity.progressDialog.dismiss();
        Toast.makeText(
                callBack.handler.activity.getApplicationContext(),
                callBack.handler.activity
                        .getString(R.string.login_error),
                Toast.LENGTH_SHORT).show();
    }
}
