/*
 * Back-button click listener for the result screen; a click calls finish on LookResultActivity.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class LookResultBackListener implements View.OnClickListener {

    final LookResultActivity activity;

    LookResultBackListener(LookResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
