/*
 * Confirm handler for the not-logged-in prompt: it starts the login screen from the hosting
 * fragment, reached through the button listener and the adapter, and then closes the shared popup.
 */
package cn.evtevel.footballbrother.fragment;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.activity.LoginActivity;
import cn.evtevel.footballbrother.utils.Util;

class GoToLoginListener implements View.OnClickListener {
	final ChallengeButtonClickListener owner;
	GoToLoginListener(ChallengeButtonClickListener owner){
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.owner.owner.mActivity,
				LoginActivity.class);
		owner.owner.owner.startActivity(intent);
		Util.dismissPopDialog();
	}
}
