/*
 * Builds its own view in onCreateView instead of going through onCreateSuccessedView. It inflates
 * the pager layout, sets two tab titles and attaches a NewsPagerAdapter backed by the child
 * fragment manager. It then binds the tab indicator to the pager. titles is assigned before the
 * adapter is created because the adapter reads its length and entries.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.widget.LoadingPage;

import com.viewpagerindicator.PageIndicator;

/**
 * 使用ViewPager+ViewPagerIndicator+FragmentStatePagerAdapter来实现tab导航与切换界面需求..
 */
public class NewsPagerFragment extends BaseFragment {
    private ViewPager viewPager;
    String[] titles;


    @Override
    public LoadingPage.ResultState onLoad() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_pager, container, false);
        PageIndicator indicator = (PageIndicator) view.findViewById(R.id.viewpagerIndicator);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        // ViewPager raises any limit below 1 to 1, so the page on each side of the current one is
        // still kept alive.
        viewPager.setOffscreenPageLimit(0); // 缓存页面为0个
        titles = new String[]{"头条", "视频"};
        NewsPagerAdapter pagerAdapter = new NewsPagerAdapter(this, getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        indicator.setViewPager(viewPager);  // 将指示器和ViewPager绑定起来
        return view;
    }

    @Override
    public View onCreateSuccessedView() {
        return null;
    }

}
