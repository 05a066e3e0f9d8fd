/*
 * Closes CreateTeamFragment's wheel popup when it exists and is showing; a null or hidden popup is
 * left alone.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;

class DialogDismissListener2 implements View.OnClickListener {
    final CreateTeamFragment owner;

    DialogDismissListener2(CreateTeamFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        if (null != owner.wheelPopup && owner.wheelPopup.isShowing()) {
            owner.wheelPopup.dismiss();
        }
    }
}
