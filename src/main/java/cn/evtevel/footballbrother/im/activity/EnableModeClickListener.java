/*
 * View click handler that sets the activity's refreshing flag back to true and then dismisses the
 * download dialog. MainActionClickListener is the path that sets it to false.
 */
package cn.evtevel.footballbrother.im.activity;

import android.view.View;

class EnableModeClickListener implements View.OnClickListener {
    final NewMainActivity activity;

    EnableModeClickListener(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // make refresh enable
        activity.refreshing = true;
        // cancel the dialog
        activity.dismissDownloadDialog();
    }
}
