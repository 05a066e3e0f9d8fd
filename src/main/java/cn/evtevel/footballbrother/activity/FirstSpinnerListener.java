/*
 * Reacts to the date spinner on the place detail screen. It stores the chosen option's id as
 * selectedDate and, once isLoading is set, clears the content frame and rebuilds it.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.evtevel.footballbrother.bean.SpinnerOption;

import java.util.List;

class FirstSpinnerListener implements AdapterView.OnItemSelectedListener {
	final MyPlaceDetailActivity activity;
	private final List dateList;

	FirstSpinnerListener(MyPlaceDetailActivity activity, List dateList) {
		this.activity = activity;
		this.dateList = dateList;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		parent.setVisibility(View.VISIBLE);
		activity.selectedDate = ((SpinnerOption) dateList.get(pos)).getId();
		// SecondSpinnerListener sets isLoading after its own first callback; until then a date
		// selection here is recorded without a reload.
		if (activity.isLoading) {
			activity.contentFrame.removeAllViews();
			activity.loadView();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		parent.setVisibility(View.VISIBLE);
	}
}
