/*
 * Pager adapter for the second main screen: one page per entry in the activity's pageTitles, each
 * a new BottomBarFragment that gets its title under the argument key arg.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.evtevel.footballbrother.fragment.BottomBarFragment;

class SecondMainPagerAdapter extends FragmentPagerAdapter {
	final SecondMainActivity activity;

	public SecondMainPagerAdapter(SecondMainActivity secondmainactivity, FragmentManager fm) {
		super(fm);
		activity = secondmainactivity;
	}

	@Override
	public int getCount() {
		return activity.pageTitles.length;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = new BottomBarFragment();
		Bundle args = new Bundle();
		args.putString("arg", activity.pageTitles[position]);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The modulo keeps the lookup in range for any position; for example, position 5 with 3
		// titles returns the title at index 2.
		return activity.pageTitles[position % activity.pageTitles.length];
	}
}
