/*
 * Copies the pending identity code onto identityText, "1" as 社会人士 and "0" as 学生, then closes the
 * dialog. Any other code leaves the text unchanged.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;

class StatusConfirmListener implements android.view.View.OnClickListener {
	final NewMyDetailInfoFragmentSelfSee owner;

	StatusConfirmListener(NewMyDetailInfoFragmentSelfSee fragment) {
		owner = fragment;
	}

	public void onClick(View v) {
		if (owner.identity.equals("1")) {
			owner.identityText.setText("社会人士");
		} else if (owner.identity.equals("0")) {
			owner.identityText.setText("学生");
		}
		owner.dialog.dismiss();
	}
}
