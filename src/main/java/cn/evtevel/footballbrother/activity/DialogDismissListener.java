/*
 * Dismisses the dialog passed to its constructor when the bound view is clicked, without changing
 * any field on the edit-team screen.
 */
package cn.evtevel.footballbrother.activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final NewEditTeamActvity activity;
    private final Dialog dialog;

    DialogDismissListener(NewEditTeamActvity newEditTeamActvity, Dialog mycustomDialog) {
        this.activity = newEditTeamActvity;
        this.dialog = mycustomDialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
