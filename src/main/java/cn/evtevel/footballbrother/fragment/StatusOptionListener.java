package cn.evtevel.footballbrother.fragment;

import android.view.View;

class StatusOptionListener implements android.view.View.OnClickListener {
	final NewMyDetailInfoFragmentSelfSee owner;

	StatusOptionListener(NewMyDetailInfoFragmentSelfSee fragment) {
		owner = fragment;
	}

	public void onClick(View v) {
		// The change shows on identityText only after StatusConfirmListener runs.
		owner.selectIdentityOption(owner.studentText);
		owner.identity = "0";
	}
}
