/*
 * Closes any download dialog, sets refreshing to false, opens the download dialog again and then
 * starts a background logout, in that order.
 */
package cn.evtevel.footballbrother.im.activity;

import android.view.View;

class MainActionClickListener implements View.OnClickListener {
    final NewMainActivity activity;

    MainActionClickListener(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismissDownloadDialog();
        activity.refreshing = false;
        activity.showDownloadDialog();
        activity.logoutInBackground();
    }
}
