/*
 * Highlights the defender button and sets position to 后卫; positionText changes only when
 * PositionConfirmListener runs.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;

class DefenderPositionClickListener implements View.OnClickListener {
    private final PlayerInfoFragment fragment;

    DefenderPositionClickListener(PlayerInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.highlightPosition(fragment.defenderButton);
        fragment.position = "后卫";

    }
}
