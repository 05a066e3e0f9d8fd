/*
 * Builds the three-tab rankings view in onCreateView: it inflates the shared tab layout, sets the
 * titles, attaches a RankPagerAdapter on the child fragment manager and binds the page indicator
 * to the pager.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import com.viewpagerindicator.PageIndicator;

public class RankTabsFragment extends BaseFragment{
	String[] titles;
	private ViewPager viewPager;
	@Override
	public View onCreateSuccessedView() {
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_tabs_layout, container,false);
		PageIndicator pageIndicator = (PageIndicator)view.findViewById(R.id.twotab_title);
		viewPager = (ViewPager)view.findViewById(R.id.twotab_pager);
		viewPager.setOffscreenPageLimit(0);
		// Titles are set before the adapter is created because the adapter reads them for its page
		// count and labels; the trailing comma adds no element.
		titles = new String[]{"积分榜","射手榜","红黄牌榜",};
		RankPagerAdapter rankPagerAdapter = new RankPagerAdapter(RankTabsFragment.this, getChildFragmentManager());
		viewPager.setAdapter(rankPagerAdapter);
		pageIndicator.setViewPager(viewPager);
		return view;
	}

	@Override
	public ResultState onLoad() {
		return null;
	}
}
