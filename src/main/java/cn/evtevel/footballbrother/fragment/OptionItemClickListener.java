/*
 * Records a tapped grid position in the fragment's index for the dialog's option type and
 * highlights it; labels change only on OK.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.View;
import android.widget.AdapterView;

class OptionItemClickListener implements AdapterView.OnItemClickListener {
	final EditTeamFragment fragment;
	private final String optionType;

	OptionItemClickListener(EditTeamFragment fragment, String optionType) {
		this.fragment = fragment;
		this.optionType = optionType;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		if ("type".equals(optionType)) {
			// Adds 1 so type and skill keep their 1-based codes: tapping position 0 in the skill
			// grid sets skillIndex 1, while recruit stays 0-based.
			fragment.typeIndex = position + 1;
		} else if ("skill".equals(optionType)) {
			fragment.skillIndex = position + 1;
		} else if ("recruit".equals(optionType)) {
			fragment.recruitIndex = position;
		}

		fragment.optionAdapter.setSelectedPosition(position); //设置已经选择项
		fragment.optionAdapter.notifyDataSetChanged();
	}
}
