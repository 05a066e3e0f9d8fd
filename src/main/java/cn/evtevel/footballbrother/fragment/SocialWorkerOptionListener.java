package cn.evtevel.footballbrother.fragment;

import android.view.View;

class SocialWorkerOptionListener implements android.view.View.OnClickListener {
	final NewMyDetailInfoFragmentSelfSee owner;

	SocialWorkerOptionListener(NewMyDetailInfoFragmentSelfSee fragment) {
		owner = fragment;
	}

	public void onClick(View v) {
		// The change shows on identityText only after StatusConfirmListener runs.
		owner.selectIdentityOption(owner.socialWorkerText);
		owner.identity = "1";
	}
}
