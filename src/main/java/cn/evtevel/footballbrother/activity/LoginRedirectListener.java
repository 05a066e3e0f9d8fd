/*
 * Confirm button of BookButtonClickListener's login prompt. It starts LoginActivity from the place
 * detail screen's host activity, reached through listener.adapter.activity.activity.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;

class LoginRedirectListener implements View.OnClickListener {
	final BookButtonClickListener listener;

	LoginRedirectListener(BookButtonClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(listener.adapter.activity.activity,
				LoginActivity.class);
		listener.adapter.activity.activity.startActivity(intent);
	}

}
