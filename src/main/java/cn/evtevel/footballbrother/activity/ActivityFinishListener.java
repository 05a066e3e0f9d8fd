/*
 * Closes the notice screen it is attached to by finishing that activity on click.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

public class ActivityFinishListener implements View.OnClickListener {
    final CompeNoticeActivity activity;

    public ActivityFinishListener(CompeNoticeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
