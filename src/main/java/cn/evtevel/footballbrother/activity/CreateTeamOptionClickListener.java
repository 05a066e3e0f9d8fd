/*
 * Grid item listener for the option dialogs. It records the tapped position on the activity, in
 * the slot named by optionType, and highlights that cell in the grid adapter.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;
import android.widget.AdapterView;

class CreateTeamOptionClickListener implements AdapterView.OnItemClickListener {

	final NewCreateTeamActivity	activity;
	private final String	optionType;

	CreateTeamOptionClickListener(NewCreateTeamActivity activity, String optionType) {
		this.activity = activity;
		this.optionType = optionType;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if ("type".equals(optionType)) {
			// Type and skill are stored one-based, so 0 means nothing picked. Recruit is stored
			// zero-based, with -1 meaning nothing picked.
			activity.typeIndex = position + 1;
		} else if ("skill".equals(optionType)) {
			activity.skillIndex = position + 1;
		} else if ("recruit".equals(optionType)) {
			activity.recruitIndex = position;
		}

		// Marks the tapped cell as selected and redraws the grid so the highlight moves to it.
		activity.gridAdapter.setSelectedPosition(position);
		activity.gridAdapter.notifyDataSetChanged();

	}

}
