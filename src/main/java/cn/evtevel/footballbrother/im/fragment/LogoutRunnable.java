/*
 * Finishes logout on the UI side: it closes the progress dialog, finishes the main activity that
 * hosts the owner's fragment, and opens the login screen.
 */
package cn.evtevel.footballbrother.im.fragment;

import android.app.ProgressDialog;
import android.content.Intent;

import cn.evtevel.footballbrother.activity.LoginActivity;
import cn.evtevel.footballbrother.im.activity.NewMainActivity;

class LogoutRunnable implements Runnable {
    final TeamLogoClickListener2 owner;
    private final ProgressDialog dialog;

    LogoutRunnable(TeamLogoClickListener2 logoutCallback, ProgressDialog progressDialog) {
        owner = logoutCallback;
        dialog = progressDialog;
    }

    public void run() {
        dialog.dismiss();
        ((NewMainActivity) owner.fragment.getActivity()).finish();
        owner.fragment.startActivity(new Intent(owner.fragment.getActivity(), LoginActivity.class));
    }
}
