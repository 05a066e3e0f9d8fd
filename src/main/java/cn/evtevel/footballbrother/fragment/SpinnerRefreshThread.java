/*
 * Runs the fragment's onLoad off the UI thread, then sends message 99 to its handler once onLoad
 * returns.
 */
package cn.evtevel.footballbrother.fragment;

class SpinnerRefreshThread extends Thread {

	final SpinnerItemClickListener4 listener;

	SpinnerRefreshThread(SpinnerItemClickListener4 spinnerItemClickListener4) {
		this.listener = spinnerItemClickListener4;
	}

	public void run() {
		super.run();
		listener.fragment.onLoad();
		listener.fragment.handler.sendEmptyMessage(99);
	}
}
