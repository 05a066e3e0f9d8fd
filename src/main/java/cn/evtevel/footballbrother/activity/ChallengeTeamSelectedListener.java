/*
 * Stores the chosen option's id as the activity's cityId and reloads challenges on a background
 * ChallengeLoadThread once loaded is set.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.evtevel.footballbrother.bean.SpinnerOption;

import java.util.List;

class ChallengeTeamSelectedListener implements AdapterView.OnItemSelectedListener {
	
	final ChallengeActivity activity;
	
	/**
	 * Raw list cast to SpinnerOption on read; its order must match the spinner's items, since
	 * position indexes it directly.
	 */
	private final List spinnerOptions;

	ChallengeTeamSelectedListener(ChallengeActivity activity,
			List spinnerOptions) {
		super();
		this.activity = activity;
		this.spinnerOptions = spinnerOptions;
	}


	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		parent.setVisibility(View.VISIBLE);
		this.activity.cityId = ((SpinnerOption) this.spinnerOptions.get(position))
				.getId();
		// While loaded is false the call only stores cityId and sets loaded; each later selection
		// starts a load thread.
		if (this.activity.loaded) {
			ChallengeLoadThread clt = new ChallengeLoadThread(this);
			clt.start();
		}
		this.activity.loaded = true;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		parent.setVisibility(View.VISIBLE);
	}
}
