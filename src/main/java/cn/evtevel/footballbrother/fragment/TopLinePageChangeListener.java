/*
 * When a banner page is selected, this shows its description, moves the focused dot from the
 * previous page to the new one and stores the index as both previousIndex and currentIndex.
 */
package cn.evtevel.footballbrother.fragment;

import android.support.v4.view.ViewPager;

import cn.evtevel.footballbrother.R;

/**
 * 顶部image变化的监听
 */
class TopLinePageChangeListener implements ViewPager.OnPageChangeListener {
	final TopLineFragment fragment;
	TopLinePageChangeListener(TopLineFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void onPageScrollStateChanged(int state) { }
	
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {	}

	// 当新的页面被选中时调用
	@Override
	public void onPageSelected(int index) {
		// 设置底部小点选中状态
		fragment.descriptionView.setText(fragment.imageDescriptions[index]);
		fragment.dotViews.get(index).setBackgroundResource(R.drawable.dot_focused);
		fragment.dotViews.get(fragment.previousIndex).setBackgroundResource(R.drawable.dot_normal);
		fragment.previousIndex = index;
		// Updating currentIndex lets the auto-scroll continue from the page the user chose.
		fragment.currentIndex=index;
	}
}
