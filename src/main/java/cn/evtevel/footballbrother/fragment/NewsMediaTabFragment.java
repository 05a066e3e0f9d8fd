/*
 * Hosts the news and media tabs. onCreateView inflates fragment_news_media, fills tabTitles and
 * attaches a NewsMediaPagerAdapter built on the child fragment manager. It then binds the page
 * indicator to the pager. tabTitles is assigned before the adapter is set, because the adapter
 * reads it for its page count and titles.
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

public class NewsMediaTabFragment extends BaseFragment {

	String[] tabTitles;
	private ViewPager viewPager;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_news_media, container, false);
		PageIndicator pageIndicator= (PageIndicator) view.findViewById(R.id.pageIndicator);
		viewPager = (ViewPager) view.findViewById(R.id.pager);
		// ViewPager treats a limit below 1 as 1, so one neighbouring page is still kept alive on
		// each side.
		viewPager.setOffscreenPageLimit(0);
		
		// 文字信息：标题
		tabTitles = new String[] {"简讯","视频"};

		// 设置适配器
		viewPager.setAdapter(new NewsMediaPagerAdapter(this, getChildFragmentManager()));
		// 把ViewPager和指示器绑定起来
		pageIndicator.setViewPager(viewPager);
		// Page fragments belong to the child fragment manager, so their lifecycle follows this
		// fragment's.
		return view;
	}

	
	/**
	 * Returns null; this fragment builds its view itself in onCreateView instead of through the
	 * base class's load-and-result flow.
	 */
	@Override
	public ResultState onLoad() {
		return null;
	}

	@Override
	public View onCreateSuccessedView() {
		return null;
	}

	
}
