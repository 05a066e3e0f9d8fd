/*
 * Advances the banner index one step and wraps with modulo, so with 4 images index 3 becomes 0,
 * then sends what 0 to refreshHandler.
 */
package cn.evtevel.footballbrother.fragment;

/**
 * 轮播图自动切换到下一张
 */
class AutoScrollTask implements Runnable{
	final TopLineFragment fragment;
	AutoScrollTask(TopLineFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void run() {
		fragment.currentIndex = (fragment.currentIndex + 1) % fragment.imageResIds.length;
		fragment.refreshHandler.sendEmptyMessage(0);
	}
	
}
