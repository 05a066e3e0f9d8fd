/*
 * Calls the fragment's onLoad off the UI thread, then posts message 99 to its handler after it
 * returns.
 */
package cn.evtevel.footballbrother.fragment;

class YueZhanReloadThread extends Thread {

	public void run() {
		super.run();
		fragment.onLoad();
		fragment.handler.sendEmptyMessage(99);

	}

	final YueZhanFragment fragment;

	YueZhanReloadThread(YueZhanFragment fragment) {
		this.fragment = fragment;
	}
}
