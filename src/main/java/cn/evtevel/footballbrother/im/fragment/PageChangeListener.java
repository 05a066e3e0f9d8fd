/*
 * Keeps the banner's title and dot indicator in step with the selected page, and syncs currentPage
 * so auto-scroll continues from there.
 */
package cn.evtevel.footballbrother.im.fragment;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final ChatAllHistoryFragment fragment;

    PageChangeListener(ChatAllHistoryFragment f) {
        this.fragment = f;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.titleText.setText((CharSequence) fragment.titleList.get(position));
        fragment.picIndicatorContainer.getChildAt(position).setEnabled(true);
        fragment.picIndicatorContainer.getChildAt(fragment.lastPosition).setEnabled(false);
        // lastPosition must stay a valid indicator index; it and currentPage both move to the new
        // page.
        fragment.lastPosition = position;
        fragment.currentPage = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
