/*
 * Pager adapter whose page count is the number of banner image resources; each page is a prebuilt
 * view from imageViews that is added to or removed from the container. Because instantiateItem
 * returns the view itself, isViewFromObject compares by identity, and imageViews needs an entry
 * for every position.
 */
package cn.evtevel.footballbrother.fragment;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class TopLinePagerAdapter extends PagerAdapter{
	final TopLineFragment fragment;
	TopLinePagerAdapter(TopLineFragment fragment){
		this.fragment=fragment;
	}
	// 销毁position位置的界面
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(fragment.imageViews.get(position));
	}
	/**
	 * 获取当前窗体界面数
	 */
	@Override
	public int getCount() {
		return fragment.imageResIds.length;
	}
	
	// 初始化position位置的界面
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(fragment.imageViews.get(position));		
		return fragment.imageViews.get(position);
	}
	
	/**
	 * 是否为当前要的View
	 */
	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0==arg1;
	}
}
