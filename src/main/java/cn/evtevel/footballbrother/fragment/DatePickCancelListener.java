/*
 * Closes the date-picker popup without copying the wheel's time into the text field; the null and
 * isShowing checks make a repeat tap do nothing.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;

class DatePickCancelListener implements View.OnClickListener {
    private final PlayerInfoFragment fragment;

    DatePickCancelListener(PlayerInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.popupWindow != null && fragment.popupWindow.isShowing()) {
            fragment.popupWindow.dismiss();
        }

    }
}
