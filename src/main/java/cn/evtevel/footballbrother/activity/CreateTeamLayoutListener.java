/*
 * Measures the area row on the create-team screen once layout is done. It unregisters itself first
 * so it runs a single time, then stores the row's height and its screen position in the activity.
 */
package cn.evtevel.footballbrother.activity;

import android.view.ViewTreeObserver;

class CreateTeamLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CreateTeamActivity activity;

    CreateTeamLayoutListener(CreateTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.areaLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        activity.spinnerHeight = activity.areaLayout.getHeight();
        activity.areaLayout.getWidth();
        // getLocationOnScreen writes x and y into activity.location, so that array needs at least
        // two elements.
        activity.areaLayout.getLocationOnScreen(activity.location);
    }
}
