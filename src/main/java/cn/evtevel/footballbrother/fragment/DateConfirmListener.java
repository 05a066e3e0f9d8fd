package cn.evtevel.footballbrother.fragment;

import android.view.View;

class DateConfirmListener implements android.view.View.OnClickListener {
	final NewMyDetailInfoFragmentSelfSee owner;

	DateConfirmListener(NewMyDetailInfoFragmentSelfSee fragment) {
		owner = fragment;
	}

	public void onClick(View v) {
		// The picked date is only displayed here. SaveInfoTask reads it back from birthText.
		owner.birthText.setText(owner.dateWheel.getTime());
		if (owner.popupWindow != null && owner.popupWindow.isShowing()) {
			owner.popupWindow.dismiss();
		}
	}
}
