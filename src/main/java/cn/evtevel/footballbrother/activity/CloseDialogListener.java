/*
 * Click handler that closes the popup dialog held by Util, the same shared popup that other
 * listeners show and dismiss.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

import cn.evtevel.footballbrother.utils.Util;

class CloseDialogListener implements View.OnClickListener {
	final NearByPeopleActivity activity;

	CloseDialogListener(NearByPeopleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		Util.dismissPopDialog();

	}
}
