/*
 * Only dismisses the fragment's shared dialog; no fragment state is read or changed.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;

class DismissDialogListener22 implements View.OnClickListener {
    private final PlayerInfoFragment fragment;

    DismissDialogListener22(PlayerInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dialog.dismiss();

    }
}
