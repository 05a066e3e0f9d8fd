/*
 * Builds a four-tab view directly in onCreateView: it inflates the shared tab layout, fills the
 * tab titles, attaches a CupRankPagerAdapter on the child fragment manager and links the page
 * indicator to the pager.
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

public class CupRankTabsFragment extends BaseFragment{
	String[] titles;
	private ViewPager viewPager;

	@Override
	public View onCreateSuccessedView() {
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_tabs_layout, container, false);
		PageIndicator pageIndicator = (PageIndicator)rootView.findViewById(R.id.twotab_title);
		viewPager = (ViewPager)rootView.findViewById(R.id.twotab_pager);
		viewPager.setOffscreenPageLimit(0);
		// Titles must be set before the adapter is created, since the adapter reads their length
		// for its page count and each index as a tab label.
		titles = new String[]{
				"积分榜", "淘汰赛","射手榜","红黄牌榜"
		};
		// The child fragment manager keeps the page fragments nested under this fragment.
		CupRankPagerAdapter cupRankPagerAdapter = new CupRankPagerAdapter(this, getChildFragmentManager());
		viewPager.setAdapter(cupRankPagerAdapter);
		pageIndicator.setViewPager(viewPager);
		return rootView;
	}

	@Override
	public ResultState onLoad() {
		return null;
	}
}
