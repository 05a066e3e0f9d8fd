/*
 * Supplies the same three guide pages as GuideFragmentPagerAdapter, but on the state-saving pager
 * adapter.
 */
package cn.evtevel.footballbrother.guarde;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class GuideFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
	final GuardeActivity activity;

	public GuideFragmentStatePagerAdapter(GuardeActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Must equal the number of cases in getItem; a position outside 0 to 2 would yield null.
		return 3;
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentStatePagerAdapter may destroy off-screen pages and save their state, so this can
		// run again for a position already shown.
		Fragment fragment = null;
		switch (position) {
		case 0:
			fragment = new GuidePageOneFragment();
			break;
		case 1:
			fragment = new GuidePageTwoFragment();
			break;
		case 2:
			fragment = new GuideFinishFragment();
			break;
		default:
			break;
		}
		return fragment;
	}

}
