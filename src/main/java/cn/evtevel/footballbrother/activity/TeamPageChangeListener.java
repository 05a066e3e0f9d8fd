package cn.evtevel.footballbrother.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class TeamPageChangeListener implements OnPageChangeListener {
	final NewTeamInformationActivity activity;

	TeamPageChangeListener(NewTeamInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	/**
	 * Keeps the tabs in step with swipes. moveIndicator is skipped when the page is already current,
	 * and positions above 2 are ignored.
	 */
	@Override
	public void onPageSelected(int position) {
		switch (position) {
		case 0:
			if (activity.currentTab != 0) {
				activity.moveIndicator(0);
			}
			break;
		case 1:
			if (activity.currentTab != 1) {
				activity.moveIndicator(1);
			}
			break;
		case 2:
			if (activity.currentTab != 2) {
				activity.moveIndicator(2);
			}
			break;
		}
	}
}
