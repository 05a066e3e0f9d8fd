/*
 * Finishes the fight-confirmation activity when the view it is set on is clicked.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class ConfirmFightFinishListener implements View.OnClickListener {
    final ConfirmFightActivity activity;

    ConfirmFightFinishListener(ConfirmFightActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
