/*
 * Finishes TopLineDetailActivity on click, just as TopLineBackClickListener does, so either view
 * closes the detail screen.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class TopLineCloseClickListener implements android.view.View.OnClickListener {
    TopLineCloseClickListener(TopLineDetailActivity activity) {
        this.activity=activity;
    }

    public void onClick(View v) {
        activity.finish();
    }

    final TopLineDetailActivity activity;
}
