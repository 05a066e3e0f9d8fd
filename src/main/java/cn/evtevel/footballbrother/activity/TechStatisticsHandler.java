/*
 * Handles two codes for the statistics screen: 101 puts the loading page back into the content
 * area and shows it, and 100 ends the pull refresh. All other codes are ignored.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Handler;
import android.os.Message;

class TechStatisticsHandler extends Handler {
    TechStatisticsHandler(TechStatisticsActivity activity) {
        super();
        this.activity=activity;
    }

    public void handleMessage(Message message) {
        if(message.what == 101) {
            activity.contentLayout.removeAllViews();
            activity.contentLayout.addView(activity.loadingPage);
            if(activity.loadingPage != null)
                activity.loadingPage.show();
        } else if(message.what == 100)
            activity.refreshListView.onRefreshComplete();
    }

    final TechStatisticsActivity activity;
}
