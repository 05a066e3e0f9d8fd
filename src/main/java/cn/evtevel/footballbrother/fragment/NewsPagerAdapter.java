/*
 * Supplies the news tabs to the ViewPager. Page titles and the page count come from the parent
 * fragment's titles array. getItem builds a fresh TopLineFragment for position 0 and a fresh
 * MediaListFragment for position 1. Pages released by this state adapter are rebuilt through
 * getItem when swiped back into view.
 */
package cn.evtevel.footballbrother.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.evtevel.footballbrother.base.BaseFragment;

class NewsPagerAdapter extends FragmentStatePagerAdapter {
    final NewsPagerFragment fragment;

    public NewsPagerAdapter(final NewsPagerFragment newsPagerFragment,
                            final FragmentManager childFragmentManager) {
        super(childFragmentManager);
        fragment = newsPagerFragment;
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        return fragment.titles[position];
    }

    @Override
    public int getCount() {
        return fragment.titles.length;
    }

    @Override
    public Fragment getItem(final int position) {
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new TopLineFragment();
                break;

            case 1:
                fragment = new MediaListFragment();
                break;

            default:
                // Positions past 1 return null, so titles cannot grow beyond two entries without a
                // matching case here.
                break;
        }
        return fragment;
    }

}
