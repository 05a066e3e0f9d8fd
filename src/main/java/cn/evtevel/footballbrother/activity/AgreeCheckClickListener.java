/*
 * Keeps the signup button in step with the agreement checkbox: on each click it reads the box and
 * sets the button's background, clickable and enabled flags together.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

import cn.evtevel.footballbrother.R;

class AgreeCheckClickListener implements View.OnClickListener {
    final SignupActivity activity;

    AgreeCheckClickListener(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Checked gives the pink, pressable button; unchecked gives the gray one that cannot be
        // pressed or clicked.
        if (activity.agreeCheckBox.isChecked()) {
            activity.signUpButton.setBackgroundResource(R.drawable.pink_button_bottom_bg);
            activity.signUpButton.setClickable(true);
            activity.signUpButton.setEnabled(true);
        } else {
            activity.signUpButton.setBackgroundResource(R.drawable.gray_button_bottom_bg);
            activity.signUpButton.setClickable(false);
            activity.signUpButton.setEnabled(false);
        }
    }
}
