/*
 * Hides the member-invite row of the new-group form while the checkbox is checked, and shows it
 * again when unchecked.
 */
package cn.evtevel.footballbrother.im.activity;

import android.view.View;
import android.widget.CompoundButton;

class CheckedVisibilityListener implements
        android.widget.CompoundButton.OnCheckedChangeListener {
    final NewGroupActivity activity;

    CheckedVisibilityListener(NewGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // INVISIBLE keeps the row's space in the layout, so the form does not shift.
            activity.memberInviteLayout.setVisibility(View.INVISIBLE);
        } else {
            activity.memberInviteLayout.setVisibility(View.VISIBLE);
        }
    }
}
