/*
 * Cancel handler for the login prompt built by SignupClickListener; it only closes the shared
 * pop-up dialog held by Util.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;

import cn.evtevel.footballbrother.utils.Util;

class CancelDialogListener implements View.OnClickListener {
    final SignupClickListener signupListener;

    CancelDialogListener(final SignupClickListener signupListener) {
        this.signupListener = signupListener;
    }

    @Override
    public void onClick(final View v) {
        Util.dismissPopDialog();
    }
}
