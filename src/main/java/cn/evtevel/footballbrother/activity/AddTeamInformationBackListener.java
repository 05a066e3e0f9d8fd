/*
 * Click listener for a back button that closes the AddTeamInformationActivity it was built with by
 * calling finish on it.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

/**
 * 返回按钮监听器
 *
 */
class AddTeamInformationBackListener implements View.OnClickListener {
    final AddTeamInformationActivity activity;

    AddTeamInformationBackListener(AddTeamInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
