/*
 * Closes an option dialog without touching its label; indices already changed by item taps in that
 * dialog stay changed.
 */
package cn.evtevel.footballbrother.fragment;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener2 implements View.OnClickListener {
	final EditTeamFragment fragment;
	private final Dialog dialog2;

	DialogCancelListener2(EditTeamFragment fragment, Dialog dialog2) {
		this.fragment = fragment;
		this.dialog2 = dialog2;
	}

	@Override
	public void onClick(View v) {
		dialog2.dismiss();
	}
}
