/*
 * Back-button click listener for the league main screen; a click calls finish on
 * LeagueMainActivity.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

/**
 * 联赛主页面返回按钮监听器
 *
 */
public class LeagueMainBackListener implements View.OnClickListener {

    final LeagueMainActivity activity;

    public LeagueMainBackListener(LeagueMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
