/*
 * View click handler that turns the activity's refreshing flag back on and closes the download
 * dialog, the same steps as EnableModeClickListener.
 */
package cn.evtevel.footballbrother.im.activity;

import android.view.View;

class EnableModeAltClickListener implements View.OnClickListener {
    final NewMainActivity activity;

    EnableModeAltClickListener(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshing = true;
        activity.dismissDownloadDialog();
    }
}
