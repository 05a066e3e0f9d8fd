/*
 * Closes a dialog of EditTeamPhotosActivity when the back key is pressed and reports that key as
 * handled. Every other key returns false, so the dialog processes it as usual.
 */
package cn.evtevel.footballbrother.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

class EditTeamPhotosKeyListener implements DialogInterface.OnKeyListener {

	final EditTeamPhotosActivity activity;

	EditTeamPhotosKeyListener(EditTeamPhotosActivity activity) {
		this.activity = activity;
	}

	public boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent event) {
		boolean handled;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialog.dismiss();
			handled = true;
		} else {
			handled = false;
		}
		return handled;
	}

}
