package cn.evtevel.footballbrother.activity;

import android.view.View;

/**
 * Click handler that finishes the SubmitEnterResultActivity it was built with, closing that screen
 * whichever view was clicked.
 */
class SubmitResultBackClickListener implements View.OnClickListener {

    final SubmitEnterResultActivity activity;

    SubmitResultBackClickListener(SubmitEnterResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
