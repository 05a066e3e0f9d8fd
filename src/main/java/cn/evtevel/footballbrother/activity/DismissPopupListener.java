/*
 * Cancel button of the login prompt shown by BookButtonClickListener; it closes the shared popup
 * dialog held by Util and does nothing more.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

import cn.evtevel.footballbrother.utils.Util;

class DismissPopupListener implements View.OnClickListener {
	final BookButtonClickListener listener;

	DismissPopupListener(BookButtonClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		Util.dismissPopDialog();
	}

}
