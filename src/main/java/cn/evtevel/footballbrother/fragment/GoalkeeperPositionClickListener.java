/*
 * Highlights the goalkeeper button and sets position to 门将; positionText changes only when
 * PositionConfirmListener runs.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;

class GoalkeeperPositionClickListener implements View.OnClickListener {
    private final PlayerInfoFragment fragment;

    GoalkeeperPositionClickListener(PlayerInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.highlightPosition(fragment.goalkeeperButton);
        fragment.position = "门将";

    }
}
