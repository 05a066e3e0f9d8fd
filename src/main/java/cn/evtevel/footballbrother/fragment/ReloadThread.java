/*
 * Runs the fragment's onLoad off the main thread, then sends what 99 so the fragment's handler
 * refreshes the list.
 */
package cn.evtevel.footballbrother.fragment;

class ReloadThread extends Thread{
	final SpinnerItemClickListener3 listener;
	ReloadThread(SpinnerItemClickListener3 sil){
		this.listener=sil;
	}
	@Override
	public void run() {
		super.run();
		listener.fragment.onLoad();
		listener.fragment.handler.sendEmptyMessage(99);
	}

}
