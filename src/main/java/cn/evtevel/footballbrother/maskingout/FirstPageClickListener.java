/*
 * Click handler for the first guide page's next button, which moves the pager forward.
 */
package cn.evtevel.footballbrother.maskingout;

import android.view.View;

class FirstPageClickListener implements View.OnClickListener{
	final MaskingOutPagerAdapter adapter;
	private final int position;

	FirstPageClickListener(MaskingOutPagerAdapter masking, int position) {
		this.adapter=masking;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		// Position 0 plus one makes page 1 current.
		adapter.activity.viewPager.setCurrentItem(position+1);
		
	}
}
