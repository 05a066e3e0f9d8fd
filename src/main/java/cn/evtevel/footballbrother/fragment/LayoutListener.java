package cn.evtevel.footballbrother.fragment;

import android.view.ViewTreeObserver;

class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final YueZhanFragment fragment;
	LayoutListener(YueZhanFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void onGlobalLayout() {
		// Removed on the first call so the measurement runs once. Height and screen position are
		// valid only after layout.
		fragment.spinnerAnchor.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		fragment.spinnerHeight = fragment.spinnerAnchor.getHeight();
		fragment.spinnerAnchor.getWidth();
		//获取ImageView在屏幕上的位置
		fragment.spinnerAnchor.getLocationOnScreen(fragment.spinnerLocation);
	}

}
