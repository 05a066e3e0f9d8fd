package cn.evtevel.footballbrother.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Supplies a ViewPager on the team information screen from a fixed list of fragments, so page i is
 * list element i and the count is the list size.
 */
public class TeamFragmentAdapter extends FragmentPagerAdapter {

	final NewTeamInformationActivity activity;

	private List<Fragment> fragments;

	/**
	 * This form leaves fragments null, and getCount and getItem dereference it, so only the
	 * three-argument form gives a working adapter.
	 */
	public TeamFragmentAdapter(NewTeamInformationActivity activity,
			FragmentManager mgr) {
		super(mgr);
		this.activity = activity;
	}

	public TeamFragmentAdapter(NewTeamInformationActivity activity,
			FragmentManager mgr, List list) {
		super(mgr);
		this.activity = activity;
		fragments = list;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

}
