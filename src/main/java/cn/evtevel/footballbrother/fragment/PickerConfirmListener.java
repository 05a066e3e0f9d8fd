/*
 * Confirm handler for the strength picker. strengthIndex is treated as 1-based, with 0 meaning no
 * pick. For example, index 2 puts items.get(1) into strengthView, while 0 leaves the text
 * unchanged. The dialog closes in both cases.
 */
package cn.evtevel.footballbrother.fragment;

import android.app.Dialog;
import android.view.View;

import java.util.List;

class PickerConfirmListener implements View.OnClickListener {
    final CreateTeamFragment fragment;
    private final List items;
    private final Dialog dialog;

    PickerConfirmListener(final CreateTeamFragment createTeamFragment,
                          final List items, final Dialog dialog) {
        fragment = createTeamFragment;
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        if (fragment.strengthIndex != 0) {
            fragment.strengthView.setText((CharSequence) items.get(fragment.strengthIndex - 1));
        }
        dialog.dismiss();
    }
}
