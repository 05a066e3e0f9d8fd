/*
 * Copies the index chosen by item taps into the matching label when OK is pressed and closes the
 * dialog.
 */
package cn.evtevel.footballbrother.fragment;

import android.app.Dialog;
import android.view.View;

import java.util.List;

class OptionConfirmListener implements android.view.View.OnClickListener {
	final EditTeamFragment fragment;
	private final String optionType;
	private final List options;
	private final Dialog dialog2;

	OptionConfirmListener(EditTeamFragment fragment, String optionType, List options, Dialog dialog2) {
		this.fragment = fragment;
		this.optionType = optionType;
		this.options = options;
		this.dialog2 = dialog2;
	}

	@Override
	public void onClick(View v) {
		if ("type".equals(optionType)) {
			// Type and skill are 1-based: 0 leaves the label as is, and skillIndex 4 shows
			// options.get(3), 圈内大咖.
			if (fragment.typeIndex != 0) {
				fragment.typeText.setText((CharSequence) options.get(fragment.typeIndex - 1));
			}
		} else if ("skill".equals(optionType)) {
			if (fragment.skillIndex != 0) {
				fragment.skillText.setText((CharSequence) options.get(fragment.skillIndex - 1));
			}
		} else if ("recruit".equals(optionType)) {
			// Recruit is 0-based, with -1 meaning nothing chosen.
			if (fragment.recruitIndex != -1) {
				fragment.recruitText.setText((CharSequence) options.get(fragment.recruitIndex));
			}
		}
		// Closes in every case, even for an unknown optionType.
		dialog2.dismiss();
	}
}
