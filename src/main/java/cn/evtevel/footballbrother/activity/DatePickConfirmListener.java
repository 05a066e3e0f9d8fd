/*
 * Copies the wheel picker's time into the found-date text and closes the date popup if it is
 * showing.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class DatePickConfirmListener implements View.OnClickListener {
    final NewEditTeamActvity activity;

    DatePickConfirmListener(NewEditTeamActvity newEditTeamActvity) {
        this.activity = newEditTeamActvity;
    }

    public void onClick(View view) {
        activity.foundDateText.setText(activity.wheelPicker.getTime());
        // The null and showing checks let a click arrive after the popup is gone without error.
        if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
    }
}
