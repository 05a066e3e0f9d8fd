/*
 * Click handler that sends the user back by calling back() on the PlaceDetailActivity it was built
 * with.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
	final PlaceDetailActivity activity;

	BackClickListener2(PlaceDetailActivity placeDetailActivity) {
		this.activity = placeDetailActivity;
	}

	@Override
	public void onClick(View v) {
		activity.back();
	}

}
