/*
 * Closes the position dialog and writes the chosen position into positionText, the field
 * EditResultHandler reads back after a successful save.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;

class PositionConfirmListener implements View.OnClickListener {
    private final PlayerInfoFragment fragment;

    PositionConfirmListener(PlayerInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dialog.dismiss();
        fragment.positionText.setText(fragment.position);

    }
}
