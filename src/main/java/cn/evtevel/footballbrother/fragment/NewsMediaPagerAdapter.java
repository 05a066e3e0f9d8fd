/*
 * Supplies NewsMediaTabFragment's pager pages: position 0 builds NewsNoticeFragment and position 1
 * LeagueMediaFragment. The page count and titles come from the tab fragment's tabTitles array.
 * That array must be set before the pager queries the adapter, and its length must match the cases
 * in getItem; any position without a case yields null.
 */
package cn.evtevel.footballbrother.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.evtevel.footballbrother.base.BaseFragment;

//FragmentStatePagerAdapter:其内部会自己保存，恢复销毁的fragment
class NewsMediaPagerAdapter extends FragmentStatePagerAdapter {

	/**
	 * Read for tabTitles on every count and title query, so changes to that array show up in the
	 * pager.
	 */
	final NewsMediaTabFragment tabFragment;

	public NewsMediaPagerAdapter(NewsMediaTabFragment tabFragment, FragmentManager fm) {
		// The state adapter can discard off-screen page fragments and keeps only their saved
		// state, rebuilding each through getItem when it is needed again.
		super(fm);
		this.tabFragment = tabFragment;
	}

	// 不同参数，决定进哪个Fragment
	@Override
	public Fragment getItem(int position) {

		BaseFragment fragment = null;
		switch (position) {
		case 0://tab1
			fragment = new NewsNoticeFragment();
			break;
		case 1://tab2
			fragment = new LeagueMediaFragment();
			break;
		}
		return fragment;
	}

	// 有多少个Fragment
	@Override
	public int getCount() {
			return tabFragment.tabTitles.length;
	}

	// 设置Title,PagerTitlestrip/Indicator使用
	@Override
	public CharSequence getPageTitle(int position) {
		return tabFragment.tabTitles[position];
	}

}
