/*
 * Closes the edit-team screen's popup window without applying any choice, and skips the call when
 * the popup is absent or already hidden.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {
    final NewEditTeamActvity activity;

    DialogCancelListener(NewEditTeamActvity newEditTeamActvity) {
        this.activity = newEditTeamActvity;
    }

    public void onClick(View view) {
        if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
    }
}
