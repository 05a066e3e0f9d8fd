package cn.evtevel.footballbrother.maskingout;

import android.view.View;

/**
 * Click handler for the third guide page's next button, which advances the guide pager.
 */
class ThirdPageClickListener implements View.OnClickListener{
	final MaskingOutPagerAdapter adapter;
	private final int position;

	ThirdPageClickListener(MaskingOutPagerAdapter maskingPagerAdapter, int position) {
		this.adapter=maskingPagerAdapter;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		// The stored position plus one is the index of the following page.
		adapter.activity.viewPager.setCurrentItem(position+1);
		
	}
}
