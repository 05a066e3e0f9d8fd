/*
 * Click handler that closes EditTeamFragment's popupWindow if it exists and is showing; otherwise
 * the click does nothing.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;

/**
 * 提示框消失监听
 */
class DialogDismissListener4 implements View.OnClickListener {

	final EditTeamFragment	owner;

	DialogDismissListener4(final EditTeamFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onClick(final View v) {
		// 让PopupWindow消失
		if (this.owner.popupWindow != null && this.owner.popupWindow.isShowing()) {
			this.owner.popupWindow.dismiss();
		}
	}
}
