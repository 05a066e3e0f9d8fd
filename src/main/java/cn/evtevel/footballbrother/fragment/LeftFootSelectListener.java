/*
 * Highlights the left-foot button and stores "0" as preferredFoot, which FootLabelUpdateListener
 * shows as 左脚 and SaveProfileTask sends.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;

class LeftFootSelectListener implements View.OnClickListener {
    private final PlayerInfoFragment fragment;

    LeftFootSelectListener(PlayerInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.highlightFoot(fragment.leftFootButton);
        fragment.preferredFoot = "0";

    }
}
