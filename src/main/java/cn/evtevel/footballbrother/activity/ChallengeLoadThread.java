/*
 * Runs the activity's onLoad on this thread, then sends 99 so the handler redraws the list only
 * after loading returns.
 */
package cn.evtevel.footballbrother.activity;

class ChallengeLoadThread extends Thread {
	
	final ChallengeTeamSelectedListener parent;
	
	ChallengeLoadThread(ChallengeTeamSelectedListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void run() {
		super.run();
		this.parent.activity.onLoad();
		this.parent.activity.handler.sendEmptyMessage(99);
	}
}
