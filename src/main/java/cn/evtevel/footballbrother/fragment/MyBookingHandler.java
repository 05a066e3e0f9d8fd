/*
 * Applies the booking fragment's UI updates by message code. 101 swaps the container content for
 * the loading page and shows it. 99 builds the region spinner and is sent by MyBookingLoadingPage
 * after its first successful load. 1 ends the pull-to-refresh animation.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Handler;
import android.os.Message;

class MyBookingHandler extends Handler {
    final MyBookingFragmengt fragment;

    MyBookingHandler(MyBookingFragmengt fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 101) {
            fragment.containerLayout.removeAllViews();
            fragment.containerLayout.addView(fragment.loadingPage);
            if (fragment.loadingPage != null) {
                fragment.loadingPage.show();
            }
        } else if (msg.what == 99) {
            fragment.initRegionSpinner();
        } else if (msg.what == 1) {
            fragment.placeListView.onRefreshComplete();
        }
    }
}
