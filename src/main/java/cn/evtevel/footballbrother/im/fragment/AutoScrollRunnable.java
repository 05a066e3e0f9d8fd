/*
 * Advances the shared banner page index by one and wraps past the last image. It then posts
 * message 0 so the handler moves the pager.
 */
package cn.evtevel.footballbrother.im.fragment;

class AutoScrollRunnable implements Runnable {
    final ChatAllHistoryFragment fragment;

    AutoScrollRunnable(ChatAllHistoryFragment f) {
        this.fragment = f;
    }

    @Override
    public void run() {
        // With three banner views, page 2 becomes (2 + 1) % 3 = 0, so the banner starts over at
        // the first image.
        fragment.currentPage = (fragment.currentPage + 1) % fragment.bannerImageViews.size();

        fragment.picHandler.sendEmptyMessage(0);
    }
}
