/*
 * Back-button click listener for the login screen; a click calls finish on LoginActivity.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

/**
 * 返回按钮监听器
 *
 */
class LoginBackListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginBackListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
