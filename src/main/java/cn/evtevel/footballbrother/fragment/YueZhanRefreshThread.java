/*
 * Runs the fragment's onLoad on a worker thread, then sends message 99 to its handler.
 */
package cn.evtevel.footballbrother.fragment;

class YueZhanRefreshThread extends Thread {

	public void run() {
		super.run();
		fragment.onLoad();
		fragment.handler.sendEmptyMessage(99);
	}

	final YueZhanFragment fragment;

	YueZhanRefreshThread(YueZhanFragment fragment) {
		this.fragment = fragment;
	}
}
