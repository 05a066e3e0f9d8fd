/*
 * Click listener that only calls back() on the nearby-place activity.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class NearByPlaceBackListener implements View.OnClickListener {
	
	final NearByPlaceActivity activity;
	
	NearByPlaceBackListener(NearByPlaceActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.back();
	}
}
