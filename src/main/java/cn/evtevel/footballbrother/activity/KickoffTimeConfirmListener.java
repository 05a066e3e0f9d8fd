/*
 * Commits the wheel picker's time as the time the user began playing. It stores the time in
 * startTime, shows it after the label in black, then closes the popup if it is still showing.
 */
package cn.evtevel.footballbrother.activity;

import android.graphics.Color;
import android.view.View;

class KickoffTimeConfirmListener implements View.OnClickListener {
    final CompleteUserInfoStep2Activity activity;

    KickoffTimeConfirmListener(CompleteUserInfoStep2Activity activity) {
        this.activity = activity;


    }

    public void onClick(View v) {
        activity.startTime = activity.wheelMain.getTime();
        String time = activity.wheelMain.getTime();
        activity.startTimeText.setText("开始踢球时间：" + time);
        activity.startTimeText.setTextColor(Color.BLACK);
        if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
    }
}
