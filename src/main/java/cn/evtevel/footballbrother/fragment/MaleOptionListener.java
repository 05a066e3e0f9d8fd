/*
 * Marks the male option in the gender dialog and stores the code "0". GenderConfirmListener later
 * maps that code to the text shown.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;

class MaleOptionListener implements android.view.View.OnClickListener {
	final NewMyDetailInfoFragmentSelfSee owner;

	MaleOptionListener(NewMyDetailInfoFragmentSelfSee fragment) {
		owner = fragment;
	}

	public void onClick(View v) {
		owner.selectGenderOption(owner.maleText);
		owner.gender = "0";
	}
}
