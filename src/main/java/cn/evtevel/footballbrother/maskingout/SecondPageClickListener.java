/*
 * Click handler for the second guide page's next button, which advances the guide pager.
 */
package cn.evtevel.footballbrother.maskingout;

import android.view.View;

class SecondPageClickListener implements View.OnClickListener{
	final MaskingOutPagerAdapter adapter;
	private final int position;

	SecondPageClickListener(MaskingOutPagerAdapter maskingPagerAdapter, int position) {
		this.adapter=maskingPagerAdapter;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		// The stored position plus one is the index of the following page.
		adapter.activity.viewPager.setCurrentItem(position+1);
		
	}
}
