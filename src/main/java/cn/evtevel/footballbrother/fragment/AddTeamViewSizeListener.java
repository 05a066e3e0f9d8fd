/*
 * Once AddTeamFragment's view is laid out, records the region button's height as the popup offset
 * and its screen position in location.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.ViewTreeObserver;

class AddTeamViewSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final AddTeamFragment owner;

	AddTeamViewSizeListener(AddTeamFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onGlobalLayout() {
		// 这里可以取到子view的最终宽度和高度
		owner.regionButton.getViewTreeObserver().removeGlobalOnLayoutListener(this);

		// The listener is removed just above, so these values come from a single layout pass.
		owner.spinnerOffset = owner.regionButton.getHeight();
		int popupWidth = owner.regionButton.getWidth();
		// 获取popup出现的位置
		owner.regionButton.getLocationOnScreen(owner.location);

	}

}
