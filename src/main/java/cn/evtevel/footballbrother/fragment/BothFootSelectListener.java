/*
 * Highlights the both-feet button and stores "2" as preferredFoot, the code that
 * FootLabelUpdateListener shows as 双脚.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;

class BothFootSelectListener implements View.OnClickListener {
    private final PlayerInfoFragment fragment;

    BothFootSelectListener(PlayerInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.highlightFoot(fragment.bothFootButton);
        fragment.preferredFoot = "2";

    }
}
