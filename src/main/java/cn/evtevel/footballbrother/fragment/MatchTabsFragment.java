/*
 * Hosts the three match tabs in a ViewPager with a page indicator and builds its layout directly
 * in onCreateView; the loading-page hooks return null here.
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

/**
 * 赛事页面 包含3个模块,动态,订场,约战
 */
public class MatchTabsFragment extends BaseFragment {

    String[] tabTitles;
    private ViewPager viewPager;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_tabs, container, false);
        PageIndicator pageIndicator = (PageIndicator) view.findViewById(R.id.indicator);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);

        // ViewPager raises limits below 1 to 1, so the neighbouring tab is still kept alive.
        viewPager.setOffscreenPageLimit(0);
        // The titles must be set before the adapter is created, because its count and page titles
        // read this array.
        tabTitles = new String[]{"动态", "订场", "约战"};

        // The child fragment manager keeps the tab fragments nested under this fragment.
        final MatchTabsPagerAdapter adapter = new MatchTabsPagerAdapter(this, getChildFragmentManager());
        viewPager.setAdapter(adapter);
        pageIndicator.setViewPager(viewPager);

        return view;
    }

    @Override
    public View onCreateSuccessedView() {
        return null;
    }

    @Override
    public ResultState onLoad() {
        return null;
    }
}
