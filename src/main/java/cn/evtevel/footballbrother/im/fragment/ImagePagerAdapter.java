/*
 * A pager adapter whose pages are the fragment's bannerImageViews themselves. Instantiating a
 * position adds that view to the container and returns it as the page key, and destroying removes
 * it. Because the key is the view, isViewFromObject is plain identity, and the count follows the
 * list's current size.
 */
package cn.evtevel.footballbrother.im.fragment;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class ImagePagerAdapter extends PagerAdapter {
    final ChatAllHistoryFragment fragment;

    ImagePagerAdapter(ChatAllHistoryFragment f) {
        this.fragment = f;
    }

    @Override
    public int getCount() {
        return fragment.bannerImageViews.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) fragment.bannerImageViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        container.addView((View) fragment.bannerImageViews.get(position));

        return fragment.bannerImageViews.get(position);
    }
}
