/*
 * Confirm choice of the login prompt built by ReserveClickListener: it closes the pop dialog, then
 * opens LoginActivity through the place-time adapter's context.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.activity.LoginActivity;
import cn.evtevel.footballbrother.utils.Util;

class LoginClickListener implements View.OnClickListener {
	final ReserveClickListener parent;

	LoginClickListener(final ReserveClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		Util.dismissPopDialog();
		Intent intent= new Intent(this.parent.adapter.context, LoginActivity.class);
		this.parent.adapter.context.startActivity(intent);
	}
}
