/*
 * Cancel choice of the login prompt built by ReserveClickListener; it only dismisses the pop
 * dialog.
 */
package cn.evtevel.footballbrother.adapter;

import android.view.View;

import cn.evtevel.footballbrother.utils.Util;

class DismissClickListener implements View.OnClickListener {
	final ReserveClickListener parent;

	DismissClickListener(final ReserveClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		Util.dismissPopDialog();
	}
}
