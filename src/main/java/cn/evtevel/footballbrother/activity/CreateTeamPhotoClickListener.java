/*
 * Opens the photo picker on click; its result comes back to the create-team activity tagged with
 * request code 3.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;

class CreateTeamPhotoClickListener implements View.OnClickListener {
    final CreateTeamActivity activity;

    CreateTeamPhotoClickListener(CreateTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, SelectedPhotoActivity.class);
        activity.startActivityForResult(intent, 3);
    }
}
