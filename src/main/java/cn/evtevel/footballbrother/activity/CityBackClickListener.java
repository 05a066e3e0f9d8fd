/*
 * Forwards a click to the city screen's back method, where the actual navigation handling lives.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class CityBackClickListener implements View.OnClickListener {
	
	final CityActivity activity;
	
	CityBackClickListener(CityActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.back();
	}
}
