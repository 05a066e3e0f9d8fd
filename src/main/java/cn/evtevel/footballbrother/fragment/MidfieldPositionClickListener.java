/*
 * Highlights the midfield button and sets position to 中场; positionText changes only when
 * PositionConfirmListener runs.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;

class MidfieldPositionClickListener implements View.OnClickListener {
    private final PlayerInfoFragment fragment;

    MidfieldPositionClickListener(PlayerInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.highlightPosition(fragment.midfieldButton);
        fragment.position = "中场";

    }
}
