package cn.evtevel.footballbrother.activity;

import android.view.View;

/**
 * Click handler that finishes the SignupActivity it was built with, closing the signup screen
 * whichever view was clicked.
 */
public class CloseClickListener2 implements View.OnClickListener {
    final SignupActivity activity;

    public CloseClickListener2(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
