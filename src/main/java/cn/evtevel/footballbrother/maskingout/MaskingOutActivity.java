/*
 * Shows an eight-page guide in a pager: the page views are inflated once into a list, the adapter
 * serves them by position, and a button on each page advances the pager until the last one ends
 * the guide. The adapter and the click listeners reach back into this activity's viewPager, pages
 * and preferences fields.
 */
package cn.evtevel.footballbrother.maskingout;

import android.content.SharedPreferences;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;
import cn.evtevel.footballbrother.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 *
 */
public class MaskingOutActivity extends BaseActivity implements View.OnClickListener {
	NoScrollViewPager viewPager;
	List<View> pages;
	/**
	 * Created together with the activity, but it reads pages, which stays null until
	 * onCreateSuccessedView fills it.
	 */
	private PagerAdapter pagerAdapter = new MaskingOutPagerAdapter(this);
	SharedPreferences preferences;
	@Override
	public View onCreateSuccessedView() {
		preferences = ViewUtils.getPreferences();
		View v = ViewUtils.inflate(R.layout.masking_out_activity);
		viewPager = (NoScrollViewPager) v.findViewById(R.id.masking_out_pager);
		viewPager.setScrollble(false);
		// List order is the page position; the list must be full before setAdapter, since getCount
		// reads its size.
		pages = new ArrayList<View>();
		pages.add(View.inflate(this, R.layout.masking_out_page1, null));
		pages.add(View.inflate(this, R.layout.masking_out_page2, null));
		pages.add(View.inflate(this, R.layout.masking_out_page3, null));
		pages.add(View.inflate(this, R.layout.masking_out_page4, null));
		pages.add(View.inflate(this, R.layout.masking_out_page5, null));
		pages.add(View.inflate(this, R.layout.masking_out_page6, null));
		pages.add(View.inflate(this, R.layout.masking_out_page7, null));
		pages.add(View.inflate(this, R.layout.masking_out_page8, null));
		viewPager.setAdapter(pagerAdapter);
		return v;
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	@Override
	public ResultState onLoad() {
		return ResultState.STATE_SUCCESSED;
	}
	
	
}
