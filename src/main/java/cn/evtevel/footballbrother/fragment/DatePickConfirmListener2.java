/*
 * Copies the time string from the wheel picker into the fragment's time text, then closes the
 * popup if it exists and is still showing.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;

class DatePickConfirmListener2 implements View.OnClickListener {
    private final PlayerInfoFragment fragment;

    DatePickConfirmListener2(PlayerInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.timeText.setText(fragment.wheelMain.getTime());
        if (fragment.popupWindow != null && fragment.popupWindow.isShowing()) {
            fragment.popupWindow.dismiss();
        }

    }
}
