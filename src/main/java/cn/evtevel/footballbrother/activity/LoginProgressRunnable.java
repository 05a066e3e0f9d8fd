/*
 * Posted to the UI thread once chat login succeeds; it changes the progress dialog's message to
 * the list_is_updated text while local data loads.
 */
package cn.evtevel.footballbrother.activity;

import cn.evtevel.footballbrother.R;

class LoginProgressRunnable implements Runnable {

    final LoginEmCallBack callBack;

    LoginProgressRunnable(LoginEmCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void run() {
        callBack.handler.activity.progressDialog
                .setMessage(callBack.handler.activity
                        .getString(R.string.list_is_updated));
    }
}
