/*
 * Closes the team upload screen's dialog when the back key arrives and returns true so the key is
 * consumed. Any other key returns false and gets the dialog's normal handling.
 */
package cn.evtevel.footballbrother.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

class TeamBackKeyDismissListener implements DialogInterface.OnKeyListener {
	final UploadTeamPhotosActivity activity;

	TeamBackKeyDismissListener(UploadTeamPhotosActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		boolean flag = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialog.dismiss();
			flag = true;
		}
		return flag;
	}
}
