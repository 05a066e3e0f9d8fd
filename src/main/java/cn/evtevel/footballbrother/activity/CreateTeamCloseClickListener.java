/*
 * Closes the create-team screen when the attached view is clicked, by finishing the activity.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class CreateTeamCloseClickListener implements View.OnClickListener {
    final CreateTeamActivity activity;

    CreateTeamCloseClickListener(CreateTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
