/*
 * After a filter is picked, reruns the fragment's onLoad off the UI thread and then sends code 99.
 */
package cn.evtevel.footballbrother.fragment;

class ReloadDataThread extends Thread {
	final SpinnerOptionClickListener owner;
	ReloadDataThread(SpinnerOptionClickListener owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		super.run();
		owner.owner.onLoad();
		owner.owner.handler.sendEmptyMessage(99);
	}

}
