/*
 * Copies the pending gender code onto genderText, "0" as 男 and "1" as 女, then closes the dialog.
 * Any other code leaves the text as it was.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;

class GenderConfirmListener implements android.view.View.OnClickListener {
	final NewMyDetailInfoFragmentSelfSee owner;

	GenderConfirmListener(NewMyDetailInfoFragmentSelfSee fragment) {
		owner = fragment;
	}

	public void onClick(View v) {
		if (owner.gender.equals("0")) {
			owner.genderText.setText("男");
		} else if (owner.gender.equals("1")) {
			owner.genderText.setText("女");
		}
		owner.dialog.dismiss();
	}
}
