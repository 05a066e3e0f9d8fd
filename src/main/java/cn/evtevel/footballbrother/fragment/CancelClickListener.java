/*
 * Dialog button handler that only closes the dialog, whichever button was pressed.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final YueZhanFragment fragment;
	CancelClickListener(YueZhanFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
