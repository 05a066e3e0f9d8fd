/*
 * Click listener for the finish button on the media list screen; like the back button, it just
 * calls finish on LeagueMediaActivity.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

/**
 * 结束按钮监听器
 *
 */
class LeagueMediaFinishListener implements View.OnClickListener {

    final LeagueMediaActivity activity;

    LeagueMediaFinishListener(LeagueMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
