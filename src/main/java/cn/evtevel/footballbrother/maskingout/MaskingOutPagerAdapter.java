/*
 * Serves the activity's prebuilt guide views to the pager by position and wires each page's button
 * as the page is instantiated. Views are never recreated: instantiateItem adds the list entry to
 * the container and returns that same view as the page key, and destroyItem only removes it from
 * the container.
 */
package cn.evtevel.footballbrother.maskingout;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;

/**
 * 引导页的ViewPager的 适配器
 *
 */
class MaskingOutPagerAdapter extends PagerAdapter {

	final MaskingOutActivity activity;

	MaskingOutPagerAdapter(MaskingOutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(activity.pages.get(position));
	}

	@Override
	public void finishUpdate(View container) {

	}

	@Override
	public int getCount() {
		return activity.pages.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		View view = activity.pages.get(position);
		// Positions 0 to 6 get a listener that moves to the next page, and position 7 gets the one
		// that ends the guide; a page instantiated again after being destroyed gets a fresh
		// listener that replaces the old one.
		switch (position) {
		case 0:
			((TextView) view.findViewById(R.id.masking_out_page1_next)).setOnClickListener(new FirstPageClickListener(this,position));
			break;
		case 1:
			((TextView) view.findViewById(R.id.masking_out_page2_next)).setOnClickListener(new SecondPageClickListener(this,position));
			break;
		case 2:
			((TextView) view.findViewById(R.id.masking_out_page3_next)).setOnClickListener(new ThirdPageClickListener(this,position));
			break;
		case 3:
			((TextView) view.findViewById(R.id.masking_out_page4_next)).setOnClickListener(new FourthPageClickListener(this,position));
			break;
		case 4:
			((TextView) view.findViewById(R.id.masking_out_page5_next)).setOnClickListener(new FifthPageClickListener(this,position));
			break;
		case 5:
			((TextView) view.findViewById(R.id.masking_out_page6_next)).setOnClickListener(new SixthPageClickListener(this,position));
			break;
		case 6:
			((TextView) view.findViewById(R.id.masking_out_page7_next)).setOnClickListener(new SeventhPageClickListener(this,position));
			break;
		case 7:
			((TextView) view.findViewById(R.id.masking_out_page8_enter)).setOnClickListener(new FinishGuideClickListener(this));
			break;
		default:
			break;
		}
			((ViewPager) container).addView(view);
		return activity.pages.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because the key returned by instantiateItem is the view
		// itself.
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	@Override
	public Parcelable saveState() {

		// No adapter state is saved, and restoreState correspondingly does nothing.
		return null;
	}

	@Override
	public void startUpdate(View container) {

	}
}
