/*
 * Closes the step-two picker popup on click. It checks for null and isShowing first, so a missing
 * or already closed popup is ignored.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class Step2PickerDismissListener implements View.OnClickListener {
    final CompleteUserInfoStep2Activity activity;

    Step2PickerDismissListener(CompleteUserInfoStep2Activity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
    }
}
