/*
 * Confirm handler for the option dialogs. It copies the label of the choice recorded by the option
 * click listener into the matching text view, then always closes the dialog. No text is written
 * when no choice was made: 0 for type and skill, -1 for recruit.
 */
package cn.evtevel.footballbrother.activity;

import android.app.Dialog;
import android.view.View;

import java.util.List;

class CreateTeamOptionConfirmListener implements View.OnClickListener {

	final NewCreateTeamActivity	activity;
	private final String	optionType;
	private final List		options;
	private final Dialog	dialog;

	CreateTeamOptionConfirmListener(NewCreateTeamActivity activity, String optionType, List options, Dialog dialog) {
		this.activity = activity;
		this.optionType = optionType;
		this.options = options;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if ("type".equals(optionType)) { 
			if (activity.typeIndex != 0) {
				// The stored index is one-based, so a typeIndex of 3 reads options.get(2).
				activity.typeView.setText((CharSequence) options.get(activity.typeIndex - 1));
			}
		} else if ("skill".equals(optionType)) { 
			if (activity.skillIndex != 0) {
				activity.skillView.setText((CharSequence) options.get(activity.skillIndex - 1));
			}
		} else if ("recruit".equals(optionType)) { 
			// Recruit is zero-based, so its index is used directly.
			if (activity.recruitIndex != -1) {
				activity.recruitView.setText((CharSequence) options.get(activity.recruitIndex));
			}
		}

		dialog.dismiss();
	}
}
