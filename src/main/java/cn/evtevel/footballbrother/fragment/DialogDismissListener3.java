/*
 * Dismisses the owner's shared dialog on click and leaves every field of the fragment unchanged.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;

class DialogDismissListener3 implements android.view.View.OnClickListener {
	final NewMyDetailInfoFragmentSelfSee owner;

	DialogDismissListener3(NewMyDetailInfoFragmentSelfSee fragment) {
		owner = fragment;
	}

	public void onClick(View v) {
		owner.dialog.dismiss();
	}
}
