package cn.evtevel.footballbrother.fragment;

import android.view.View;

class SocialWorkerOptionListener implements android.view.View.OnClickListener {
	final NewMyDetailInfoFragmentSelfSee owner;

	SocialWorkerOptionListener(NewMyDetailInfoFragmentSelfSee fragment) {
		owner = fragment;
	}

	public void onClick(View v) {
		// The change shows on identityView only after StatusConfirmListener runs.
		owner.selectIdentityButton(owner.socialButton);
		owner.identity = "1";
	}
}
