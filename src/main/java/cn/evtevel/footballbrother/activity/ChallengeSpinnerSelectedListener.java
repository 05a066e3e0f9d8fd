/*
 * Keeps the spinner visible on both selection and cleared selection, logging a different fixed
 * marker for each; the chosen position is not used.
 */
package cn.evtevel.footballbrother.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class ChallengeSpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
	
	final ChallengeActivity activity;
	
	ChallengeSpinnerSelectedListener(ChallengeActivity activity) {
		super();
		this.activity = activity;
	}


	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		parent.setVisibility(View.VISIBLE);
		Log.e("", "aaaaaaaaaaaaaaaaaaaaaaaa+44444444444");
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
		parent.setVisibility(View.VISIBLE);
		Log.e("", "aaaaaaaaaaaaaaaaaaaaaaaa+333333333");
	}
}
