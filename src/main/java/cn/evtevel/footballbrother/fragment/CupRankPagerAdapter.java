/*
 * Supplies the four pages of the cup rankings pager: each position builds a new ranking fragment,
 * and the tab count and titles come from the owning fragment's titles array, which must be filled
 * before this adapter is attached.
 */
package cn.evtevel.footballbrother.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.evtevel.footballbrother.base.BaseFragment;

class CupRankPagerAdapter extends FragmentStatePagerAdapter {

	final CupRankTabsFragment owner;

	public CupRankPagerAdapter(CupRankTabsFragment cupRankTabsFragment,
			FragmentManager fragmentManager) {
		super(fragmentManager);
		owner = cupRankTabsFragment;
	}

	@Override
	public int getCount() {
		// The page count follows the titles array, so it and the switch below must stay the same
		// length.
		return owner.titles.length;
	}

	@Override
	public Fragment getItem(int position) {
		BaseFragment fragment = null;
		switch(position){
		case 0:
			fragment = new IntegralRankCupFragment();
			break;
		case 1:
			fragment = new IntegralRankOutFragment();
			break;
		case 2:
			fragment = new ShotRankFragment();
			break;
		case 3:
			fragment = new RedYellowCardRankFragment();
			break;
		}
		return fragment;
	}
	
	public CharSequence getPageTitle(int position) {
		return owner.titles[position];
    }
}
