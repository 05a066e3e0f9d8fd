/*
 * Closes the fragment's shared dialog and does nothing else, so values other listeners set while
 * it was open stay on the fragment.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;

class CancelDialogListener2 implements View.OnClickListener {
    private final PlayerInfoFragment fragment;

    CancelDialogListener2(PlayerInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dialog.dismiss();

    }
}
