package cn.evtevel.footballbrother.activity;

import android.view.View;

/**
 * Click handler that finishes the TeamInformationActivity it was built with, closing that screen
 * whichever view was clicked.
 */
class TeamInfoBackClickListener implements View.OnClickListener {
    final TeamInformationActivity activity;

    TeamInfoBackClickListener(TeamInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
