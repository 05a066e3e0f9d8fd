/*
 * Runs on the UI thread when loading chat data after login throws: it closes the progress dialog,
 * logs the application out with no callback and shows the login_failure_failed toast.
 */
package cn.evtevel.footballbrother.activity;

import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.application.BaseApplication;

class LoginLogoutRunnable implements Runnable {
    final LoginEmCallBack callBack;

    LoginLogoutRunnable(LoginEmCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void run() {
        callBack.handler.activity.progressDialog.dismiss();
        BaseApplication.getInstance().logout(null);
        Toast.makeText(callBack.handler.activity.getApplicationContext(),
                R.string.login_failure_failed, Toast.LENGTH_LONG).show();
    }
}
