package cn.evtevel.footballbrother.fragment;

import android.view.View;

class GenderDismissListener implements android.view.View.OnClickListener {
	final NewMyDetailInfoFragmentSelfSee owner;

	GenderDismissListener(NewMyDetailInfoFragmentSelfSee fragment) {
		owner = fragment;
	}

	public void onClick(View v) {
		// Does not restore gender, so a choice already made stays in owner.gender.
		owner.dialog.dismiss();
	}
}
