/*
 * Measures the region bar once layout has given it a size. The first call unregisters this
 * listener, then saves the bar's height in spinnerOffset and its on-screen position in location.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.ViewTreeObserver;

class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ChallengeFragment owner;
	LayoutSizeListener(ChallengeFragment owner){
		this.owner = owner;
	}
	@Override
	public void onGlobalLayout() {
		owner.regionLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        owner.spinnerOffset = owner.regionLayout.getHeight();
        owner.regionLayout.getWidth();
        owner.regionLayout.getLocationOnScreen(owner.location);
	}

}
