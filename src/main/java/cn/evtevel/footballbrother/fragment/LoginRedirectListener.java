/*
 * Confirm handler for the login prompt from SignupClickListener: it opens LoginActivity from the
 * notice fragment's host activity, then closes the shared pop-up dialog kept by Util.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.activity.LoginActivity;
import cn.evtevel.footballbrother.utils.Util;

class LoginRedirectListener implements View.OnClickListener {
    final SignupClickListener signupListener;

    LoginRedirectListener(final SignupClickListener signupListener) {
        this.signupListener = signupListener;
    }

    public void onClick(final View v) {
        final Intent intent = new Intent(signupListener.fragment.mActivity, LoginActivity.class);
        signupListener.fragment.startActivity(intent);
        Util.dismissPopDialog();
    }
}
