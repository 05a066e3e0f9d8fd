/*
 * Marks the female option in the gender dialog and stores the code "1". genderText changes only
 * once GenderConfirmListener runs.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;

class FemaleOptionListener implements android.view.View.OnClickListener {
	final NewMyDetailInfoFragmentSelfSee owner;

	FemaleOptionListener(NewMyDetailInfoFragmentSelfSee fragment) {
		owner = fragment;
	}

	public void onClick(View v) {
		owner.selectGenderOption(owner.femaleText);
		owner.gender = "1";
	}
}
