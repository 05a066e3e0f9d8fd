package cn.evtevel.footballbrother.fragment;

import android.view.View;

class DateConfirmListener implements android.view.View.OnClickListener {
	final NewMyDetailInfoFragmentSelfSee owner;

	DateConfirmListener(NewMyDetailInfoFragmentSelfSee fragment) {
		owner = fragment;
	}

	public void onClick(View v) {
		// The picked date is only displayed here. SaveInfoTask reads it back from birthdayView.
		owner.birthdayView.setText(owner.datePicker.getTime());
		if (owner.dateDialog != null && owner.dateDialog.isShowing()) {
			owner.dateDialog.dismiss();
		}
	}
}
