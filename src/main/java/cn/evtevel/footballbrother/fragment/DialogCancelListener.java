/*
 * Dismisses the dialog passed to its constructor when clicked, leaving the team-creation
 * fragment's state unchanged.
 */
package cn.evtevel.footballbrother.fragment;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {
    final CreateTeamFragment fragment;
    private final Dialog dialag;

    DialogCancelListener(final CreateTeamFragment createTeamFragment, final Dialog dialog) {
        fragment = createTeamFragment;
        dialag = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialag.dismiss();
    }
}
