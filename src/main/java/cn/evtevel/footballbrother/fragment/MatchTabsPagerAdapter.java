/*
 * Supplies the match tabs' fragments and titles. Position 0 gives BottomBarFragment, 1 gives a
 * VenueMapFragment built with the host's activity, and 2 gives FightingFragment; the titles come
 * from the host's tabTitles.
 */
package cn.evtevel.footballbrother.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.evtevel.footballbrother.base.BaseFragment;

class MatchTabsPagerAdapter extends FragmentStatePagerAdapter {
    final MatchTabsFragment fragment;

    public MatchTabsPagerAdapter(MatchTabsFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is returned on each call, since the state adapter may destroy pages and
        // ask again. Any position past 2 returns null, so the switch must cover every title.
        BaseFragment baseFragment = null;
        switch (position) {
            case 0:
                baseFragment = new BottomBarFragment();
                break;
            case 1:
                baseFragment = new VenueMapFragment(fragment.mActivity);
                break;
            case 2:
                baseFragment = new FightingFragment();
                break;
        }
        return baseFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragment.tabTitles[position];
    }
}
