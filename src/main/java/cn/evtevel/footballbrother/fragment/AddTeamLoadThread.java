/*
 * When run, calls the owning fragment's onLoad, then sends empty message 99 to its handler.
 */
package cn.evtevel.footballbrother.fragment;

class AddTeamLoadThread extends Thread {
	final AddTeamFragment owner;

	AddTeamLoadThread(AddTeamFragment fragment) {
		owner = fragment;
	}

	@Override
	public void run() {
		super.run();
		owner.onLoad();
		owner.handler.sendEmptyMessage(99);
	}
}
