/*
 * Once CreateTeamFragment's view is laid out, records the area layout's height as the popup offset
 * and its screen position in popupLocation.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.ViewTreeObserver;

class CreateTeamViewSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CreateTeamFragment owner;

    CreateTeamViewSizeListener(CreateTeamFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first, so the measurement runs on one layout pass only.
        owner.areaLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        owner.spinnerOffset = owner.areaLayout.getHeight();
        int popupWidth = owner.areaLayout.getWidth();
        // 获取popup出现的位置
        owner.areaLayout.getLocationOnScreen(owner.popupLocation);

    }
}
