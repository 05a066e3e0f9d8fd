/*
 * Moves the banner index forward one place and wraps to 0 after the last view (with 3 views, index
 * 2 becomes 0), then asks the handler to show that page.
 */
package cn.evtevel.footballbrother.fragment;

class PageSwitchRunnable implements Runnable {
    final CompetitionCardFragment fragment;

    PageSwitchRunnable(final CompetitionCardFragment cardFragment) {
        fragment = cardFragment;
    }

    public void run() {
        fragment.currentIndex = (fragment.currentIndex + 1) % fragment.bannerViews.size();
        fragment.handler.sendEmptyMessage(0);
    }
}
