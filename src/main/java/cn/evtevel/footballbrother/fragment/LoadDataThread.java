/*
 * Runs the fragment's onLoad off the UI thread, then sends code 99 to refresh the list.
 */
package cn.evtevel.footballbrother.fragment;

class LoadDataThread extends Thread {
	final ChallengeFragment owner;
	LoadDataThread(ChallengeFragment owner){
		this.owner = owner;
	}
	@Override
	public void run() {
		super.run();
		owner.onLoad();
		owner.handler.sendEmptyMessage(99);
	}

}
