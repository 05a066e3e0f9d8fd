/*
 * Cancel handler for the not-logged-in prompt: it closes the shared popup through Util and changes
 * no fragment state.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;

import cn.evtevel.footballbrother.utils.Util;

class CancelPopListener implements View.OnClickListener {
	final ChallengeButtonClickListener owner;
	CancelPopListener(ChallengeButtonClickListener owner){
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		Util.dismissPopDialog();
	}

}
