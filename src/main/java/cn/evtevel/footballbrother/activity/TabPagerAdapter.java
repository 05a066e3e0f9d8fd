/*
 * Supplies a fixed list of fragments to a ViewPager for NewMyDetailMessageActivity2, one page per
 * list entry in list order.
 */
package cn.evtevel.footballbrother.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    final NewMyDetailMessageActivity2 activity;
    private List<Fragment> fragments;

    /**
     * getCount and getItem read fragments, which only the three-argument constructor sets.
     */
    public TabPagerAdapter(NewMyDetailMessageActivity2 newMyDetailMessageActivity, FragmentManager fragmentManager1) {
        super(fragmentManager1);
        this.activity = newMyDetailMessageActivity;
    }

    public TabPagerAdapter(NewMyDetailMessageActivity2 newMyDetailMessageActivity, FragmentManager fragmentManager1, List fragments) {
        super(fragmentManager1);
        this.activity = newMyDetailMessageActivity;
        this.fragments = fragments;
    }

    public int getCount() {
        return this.fragments.size();
    }

    public Fragment getItem(int position) {
        // position must lie in 0..size-1; the pager gets its bound from getCount.
        return this.fragments.get(position);
    }
}
