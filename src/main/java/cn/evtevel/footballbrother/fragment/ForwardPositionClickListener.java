/*
 * Highlights the forward button and sets position to 前锋; positionText changes only when
 * PositionConfirmListener runs.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;

class ForwardPositionClickListener implements View.OnClickListener {
    private final PlayerInfoFragment fragment;

    ForwardPositionClickListener(PlayerInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.highlightPosition(fragment.frontButton);
        fragment.position = "前锋";

    }
}
