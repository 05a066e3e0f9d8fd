/*
 * Supplies the three pages of the rankings pager, creating a new fragment per position; the page
 * count and tab titles come from the owning RankTabsFragment's titles array, which must be set
 * before this adapter is attached.
 */
package cn.evtevel.footballbrother.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.evtevel.footballbrother.base.BaseFragment;

class RankPagerAdapter extends FragmentStatePagerAdapter {
	final RankTabsFragment owner;
	public RankPagerAdapter(RankTabsFragment rankTabsFragment, FragmentManager fragmentManager) {
		super(fragmentManager);
		owner = rankTabsFragment;
	}

	@Override
	public Fragment getItem(int position) {
		BaseFragment baseFragment = null;
		// Positions 0, 1 and 2 match the order of the owner's titles.
		switch (position) {
		case 0:
			baseFragment = new IntegralRankFragment();
			break;
		case 1:
			baseFragment = new ShotRankFragment();
			break;
		case 2:
			baseFragment = new RedYellowCardRankFragment();
			break;
		}
		return baseFragment;
	}

	@Override
	public int getCount() {
		return owner.titles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return owner.titles[position];
	}
}
