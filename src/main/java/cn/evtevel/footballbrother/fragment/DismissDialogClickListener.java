/*
 * Click listener that dismisses the owning NewMyPowerFragmentOtherSee's dialog, whichever view it
 * is attached to.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
	final NewMyPowerFragmentOtherSee owner;

	DismissDialogClickListener(NewMyPowerFragmentOtherSee fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View v) {
		owner.dialog.dismiss();
	}
}
