/*
 * Pauses thumbnail loading in the video grid while the list flings, so images are not fetched
 * during fast scrolling, and resumes it when scrolling settles.
 */
package cn.evtevel.footballbrother.im.fragment;

import android.widget.AbsListView;

import cn.evtevel.footballbrother.im.video.util.VersionUtils;

class GridScrollListener implements AbsListView.OnScrollListener {
    final VideoGridFragment fragment;

    GridScrollListener(VideoGridFragment videoGridFragment) {
        fragment = videoGridFragment;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // State 2 is the fling state. The pause applies only on versions before Honeycomb, while
        // any other state, including idle and touch scrolling, clears the pause.
        if (scrollState == 2) {
            if (!VersionUtils.hasHoneycomb())
                fragment.imageWorker.setPauseWork(true);
        } else {
            fragment.imageWorker.setPauseWork(false);
        }
    }
}
