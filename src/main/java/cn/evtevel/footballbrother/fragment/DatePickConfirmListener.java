/*
 * Confirms the date wheel: stores the picked time as foundedDate, shows it in black in the date
 * field, and closes the wheel popup if it is open.
 */
package cn.evtevel.footballbrother.fragment;

import android.graphics.Color;
import android.view.View;

class DatePickConfirmListener implements View.OnClickListener {
    final CreateTeamFragment owner;

    DatePickConfirmListener(CreateTeamFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.foundedDate = owner.wheelMain.getTime();
        owner.dateView.setText(owner.wheelMain.getTime());
        owner.dateView.setTextColor(Color.BLACK);
        if (null != owner.wheelPopup && owner.wheelPopup.isShowing()) {
            owner.wheelPopup.dismiss();
        }
    }
}
