/*
 * Finishes TopLineDetailActivity on click, which closes the detail screen and returns to the one
 * beneath it.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class TopLineBackClickListener implements android.view.View.OnClickListener {
    TopLineBackClickListener(TopLineDetailActivity activity) {
        this.activity=activity;
    }

    public void onClick(View v) {
        activity.finish();
    }

    final TopLineDetailActivity activity;
}
