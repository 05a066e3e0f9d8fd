/*
 * One-shot layout callback that records the filter layout's height in spinnerHeight and its screen
 * position in spinnerLocation once the layout has real sizes.
 */
package cn.evtevel.footballbrother.fragment;

import android.view.ViewTreeObserver;

class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final YueZhanFragment fragment;
	LayoutListener(YueZhanFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void onGlobalLayout() {
		// Removing itself first stops later layout passes from overwriting these values.
		fragment.filterLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		fragment.spinnerHeight = fragment.filterLayout.getHeight();
		fragment.filterLayout.getWidth();
		//获取ImageView在屏幕上的位置
		fragment.filterLayout.getLocationOnScreen(fragment.spinnerLocation);
	}

}
