/*
 * Closes the belonging-team screen when the bound view is clicked, by finishing the activity
 * reference held by NewNowBelongTeamActivity.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final NewNowBelongTeamActivity activity;

    CloseClickListener(NewNowBelongTeamActivity newNowBelongTeamActivity) {
        this.activity = newNowBelongTeamActivity;
    }

    public void onClick(View view) {
        this.activity.activity.finish();
    }
}
