/*
 * Dismisses the step-three ability dialog without rebuilding the grid of chosen abilities on the
 * activity.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class AbilityCancelListener implements View.OnClickListener {
    final CompleteUserInfoStep3Activity activity;

    AbilityCancelListener(CompleteUserInfoStep3Activity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.abilityDialog.dismiss();

    }
}
