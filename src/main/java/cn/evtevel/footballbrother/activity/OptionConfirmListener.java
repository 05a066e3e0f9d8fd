/*
 * Applies the choice made in an option dialog when its confirm button is pressed. It writes the
 * chosen item into the text view for type, skill or recruit, using the index that
 * OptionItemClickListener recorded, then closes the dialog.
 */
package cn.evtevel.footballbrother.activity;

import android.app.Dialog;
import android.view.View;

import java.util.List;

class OptionConfirmListener implements View.OnClickListener {
    final NewEditTeamActvity activity;
    private final String type;
    private final List items;
    private final Dialog dialog;

    OptionConfirmListener(NewEditTeamActvity newEditTeamActvity, String s, List list, Dialog mycustomDialog) {
        this.activity = newEditTeamActvity;
        this.type = s;
        this.items = list;
        this.dialog = mycustomDialog;
    }

    public void onClick(View view) {
        if ("type".equals(type)) {
            // typeIndex and skillIndex are 1-based with 0 for no choice, so 1 is subtracted:
            // typeIndex 2 shows items[1].
            if (activity.typeIndex != 0) {
                activity.typeText.setText((CharSequence) items.get(activity.typeIndex - 1));
            }
        } else if ("skill".equals(type)) {
            if (activity.skillIndex != 0) {
                activity.skillText.setText((CharSequence) items.get(activity.skillIndex - 1));
            }
        } else if ("recruit".equals(type) && activity.recruitIndex != -1) {
            activity.recruitText.setText((CharSequence) items.get(activity.recruitIndex));
        }
        // The dialog closes even when nothing was chosen, leaving the text unchanged.
        dialog.dismiss();
    }
}
