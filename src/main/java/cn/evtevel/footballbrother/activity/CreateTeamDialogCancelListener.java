/*
 * Click listener that closes the dialog it was built with. The activity reference is kept, but a
 * click only dismisses the dialog.
 */
package cn.evtevel.footballbrother.activity;

import android.app.Dialog;
import android.view.View;

class CreateTeamDialogCancelListener implements View.OnClickListener {

	final NewCreateTeamActivity	activity;
	private final Dialog	dialog;

	CreateTeamDialogCancelListener(NewCreateTeamActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
