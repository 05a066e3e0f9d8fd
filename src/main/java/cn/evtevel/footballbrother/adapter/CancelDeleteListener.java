/*
 * Cancel button of the delete-confirm dialog: it only closes the pop dialog that Util holds and
 * leaves the fight untouched.
 */
package cn.evtevel.footballbrother.adapter;

import android.view.View;

import cn.evtevel.footballbrother.utils.Util;

class CancelDeleteListener implements View.OnClickListener {
	final DeleteConfirmListener parent;
	CancelDeleteListener(DeleteConfirmListener deleteConfirmListener) {
		this.parent = deleteConfirmListener;
	}

	@Override
	public void onClick(View v) {
		Util.dismissPopDialog();
		
	}
}
