/*
 * Supplies the three guide pages in order: two content pages, then the finish page with the enter
 * button.
 */
package cn.evtevel.footballbrother.guarde;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class GuideFragmentPagerAdapter extends FragmentPagerAdapter {
	final GuardeActivity activity;

	public GuideFragmentPagerAdapter(GuardeActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Must equal the number of cases in getItem. Positions 0 to 2 each build a new fragment,
		// and any other position would yield null.
		return 3;
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter keeps created page fragments in the fragment manager, so this
		// normally runs once per position.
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
