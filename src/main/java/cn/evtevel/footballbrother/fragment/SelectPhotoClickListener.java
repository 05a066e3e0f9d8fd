/*
 * Opens SelectedPhotoActivity from the team-creation fragment; the result returns to that fragment
 * tagged with request code 3.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.activity.SelectedPhotoActivity;

class SelectPhotoClickListener implements View.OnClickListener {
    final CreateTeamFragment fragment;

    SelectPhotoClickListener(final CreateTeamFragment createTeamFragment) {
        fragment = createTeamFragment;
    }

    @Override
    public void onClick(final View v) {
        final Intent intent = new Intent(fragment.mActivity, SelectedPhotoActivity.class);
        fragment.startActivityForResult(intent, 3);
    }
}
