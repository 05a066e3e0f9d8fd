/*
 * Highlights the right-foot button and stores "1" as preferredFoot, which FootLabelUpdateListener
 * shows as 右脚.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;

class RightFootSelectListener implements View.OnClickListener {
    private final PlayerInfoFragment fragment;

    RightFootSelectListener(PlayerInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.highlightFoot(fragment.rightFootButton);
        fragment.preferredFoot = "1";

    }
}
