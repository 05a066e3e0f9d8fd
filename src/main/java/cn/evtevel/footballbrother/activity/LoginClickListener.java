/*
 * Click handler on the nearby-people screen's login prompt: it starts LoginActivity, then closes
 * the shared popup dialog held by Util.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.utils.Util;

class LoginClickListener implements View.OnClickListener {
	final NearByPeopleActivity activity;

	LoginClickListener(NearByPeopleActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity, LoginActivity.class);
		activity.startActivity(intent);
		Util.dismissPopDialog();
	}
}
