/*
 * Keeps the photo viewer's current page index in step with the ViewPager and shows the caption of
 * the selected photo. Scroll events are ignored.
 */
package cn.evtevel.footballbrother.activity;

import android.support.v4.view.ViewPager;

class PhotoPageChangeListener  implements ViewPager.OnPageChangeListener {
	final ViewPagerPhotoWatchActivity activity;

	PhotoPageChangeListener(ViewPagerPhotoWatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int arg0) {
		// PhotoDeleteHandler2 returns this index after a delete. photoList must have an entry at
		// every page index.
		activity.pageIndex=arg0;
		activity.infoText.setText(activity.photoList.get(activity.pageIndex).info);
	}

}
