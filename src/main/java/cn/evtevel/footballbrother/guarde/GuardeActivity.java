/*
 * Hosts the first-run guide. onLoad reports success at once, and the success view is a ViewPager
 * filled by a GuideFragmentPagerAdapter with the guide pages.
 */
package cn.evtevel.footballbrother.guarde;

import android.support.v4.view.ViewPager;
import android.view.View;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

public class GuardeActivity extends BaseActivity {

	private ViewPager viewPager;
	private GuideFragmentPagerAdapter pagerAdapter;
	private GuideFragmentStatePagerAdapter statePagerAdapter;

	@Override
	public View onCreateSuccessedView() {
		View view = ViewUtils.inflate(R.layout.guide_layout);
		viewPager = (ViewPager) view.findViewById(R.id.guide_viewpager);
		// Uses the support fragment manager, which the adapter needs to add and keep the page
		// fragments.
		pagerAdapter = new GuideFragmentPagerAdapter(GuardeActivity.this,
				getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		return view;
	}

	@Override
	public LoadingPage.ResultState onLoad() {
		// No work is done before showing the pages, so the loading page goes straight to the
		// success view.
		return LoadingPage.ResultState.STATE_SUCCESSED;
	}

}
