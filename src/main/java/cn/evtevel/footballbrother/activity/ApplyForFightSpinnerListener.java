/*
 * Keeps the fight-application screen in step with a team spinner. On each selection it takes the
 * flag URL from the activity's team group list, and the name and id from the option list, both at
 * the selected position. The two lists must therefore be index-aligned with the spinner's entries.
 * The flag image is loaded with the universal image loader.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.evtevel.footballbrother.bean.SpinnerOption;
import cn.evtevel.footballbrother.im.domain.TeamGroup;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

class ApplyForFightSpinnerListener implements AdapterView.OnItemSelectedListener {
	final ApplyForFightActivity activity;
	private final List<SpinnerOption> options;
	ApplyForFightSpinnerListener(final ApplyForFightActivity activity, final List<SpinnerOption> options) {
		this.activity = activity;
		this.options = options;
	}
	
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.flagUrl = ((TeamGroup) activity.teamGroups.get(position)).getFlagurl();
		ImageLoader.getInstance().displayImage(activity.flagUrl, activity.flagView);
		activity.teamNameView.setText(options.get(position).getText());
		activity.selectedTeamId = options.get(position).getId();
	}
	
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

}
