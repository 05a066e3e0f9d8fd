/*
 * Pages over the fragment's existing bannerViews list rather than creating views. instantiateItem
 * attaches the view at that position and returns the view itself as the page key, which is why
 * isViewFromObject can compare by identity. destroyItem detaches the same view again. The count
 * follows the list size on every call.
 */
package cn.evtevel.footballbrother.fragment;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class CardPagerAdapter extends PagerAdapter {
    final CompetitionCardFragment fragment;

    CardPagerAdapter(final CompetitionCardFragment cardFragment) {
        fragment = cardFragment;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        container.removeView((View) fragment.bannerViews.get(position));
    }

    @Override
    public int getCount() {
        return fragment.bannerViews.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        container.addView((View) fragment.bannerViews.get(position));
        return fragment.bannerViews.get(position);
    }

    @Override
    public boolean isViewFromObject(final View arg0, final Object arg1) {
        return arg0 == arg1;
    }
}
