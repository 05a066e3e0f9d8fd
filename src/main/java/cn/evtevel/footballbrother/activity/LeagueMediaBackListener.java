/*
 * Back-button click listener for the media list screen; a click calls finish on
 * LeagueMediaActivity.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

/**
 * 返回按钮监听器
 *
 */
class LeagueMediaBackListener implements View.OnClickListener {
    final LeagueMediaActivity activity;

    LeagueMediaBackListener(LeagueMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
