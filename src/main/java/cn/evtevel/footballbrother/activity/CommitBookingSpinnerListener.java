/*
 * Stores the id of the chosen SpinnerOption as the booking's teamId; clearing the selection keeps
 * the last id.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.evtevel.footballbrother.bean.SpinnerOption;

import java.util.ArrayList;

class CommitBookingSpinnerListener implements AdapterView.OnItemSelectedListener {
	
	final CommitBookingActivity activity;
	
	/**
	 * Raw list cast to SpinnerOption on read; its order must match the spinner's items, since
	 * position indexes it directly.
	 */
	private final ArrayList spinnerOptions;

	CommitBookingSpinnerListener(CommitBookingActivity activity,
			ArrayList spinnerOptions) {
		super();
		this.activity = activity;
		this.spinnerOptions = spinnerOptions;
	}


	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		activity.teamId = ((SpinnerOption) this.spinnerOptions.get(position)).getId();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
