/*
 * Reacts to the count spinner on the place detail screen. It stores the chosen option's id as
 * selectedCount and, when isLoading is already set, clears the content frame and rebuilds it
 * through loadView.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.evtevel.footballbrother.bean.SpinnerOption;

import java.util.List;

class SecondSpinnerListener implements AdapterView.OnItemSelectedListener {
	final MyPlaceDetailActivity activity;
	private final List countList;

	SecondSpinnerListener(MyPlaceDetailActivity activity, List countList) {
		this.activity = activity;
		this.countList = countList;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		parent.setVisibility(View.VISIBLE);
		activity.selectedCount = ((SpinnerOption) countList.get(pos)).getId();
		if (activity.isLoading) {
			activity.contentFrame.removeAllViews();
			activity.loadView();
		}
		// The flag is set after the check, so the first callback only records the count, and each
		// later selection on either spinner reloads the content.
		activity.isLoading = true;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		parent.setVisibility(View.VISIBLE);
	}
}
