/*
 * Click handler that starts navigation through PlaceDetailActivity.startNavigation. It does not
 * reload any data.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	final PlaceDetailActivity activity;

	RefreshClickListener(PlaceDetailActivity placeDetailActivity) {
		this.activity = placeDetailActivity;
	}

	@Override
	public void onClick(View v) {
		activity.startNavigation();
	}

}
