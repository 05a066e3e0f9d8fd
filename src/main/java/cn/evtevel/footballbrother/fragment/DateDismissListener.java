/*
 * Closes the date popup without touching birthText, so the date shown before stays in place.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;

class DateDismissListener implements android.view.View.OnClickListener {
	final NewMyDetailInfoFragmentSelfSee owner;

	DateDismissListener(NewMyDetailInfoFragmentSelfSee fragment) {
		owner = fragment;
	}

	public void onClick(View v) {
		if (owner.popupWindow != null && owner.popupWindow.isShowing()) {
			owner.popupWindow.dismiss();
		}
	}
}
