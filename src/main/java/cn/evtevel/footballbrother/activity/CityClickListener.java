/*
 * Forwards a click to the city screen's confirmSelection method, which does the actual selection
 * handling.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class CityClickListener implements View.OnClickListener {
	
	
	
	final CityActivity activity;
	
	CityClickListener(CityActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.confirmSelection();
	}
}
