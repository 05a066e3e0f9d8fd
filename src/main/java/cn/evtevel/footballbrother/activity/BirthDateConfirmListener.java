/*
 * Commits the wheel picker's time as the birth date. It stores the time, shows it after the label
 * in black to mark it as set, then closes the popup if it is still showing.
 */
package cn.evtevel.footballbrother.activity;

import android.graphics.Color;
import android.view.View;

class BirthDateConfirmListener implements View.OnClickListener {
    final CompleteUserInfoStep1Activity activity;

    BirthDateConfirmListener(CompleteUserInfoStep1Activity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.birthDate = activity.wheelMain.getTime();
        String time = activity.wheelMain.getTime();
        activity.birthText.setText("出生年月：" + time);
        activity.birthText.setTextColor(Color.BLACK);
        if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
    }
}
