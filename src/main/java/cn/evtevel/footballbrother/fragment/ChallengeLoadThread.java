/*
 * Runs the fragment's onLoad off the UI thread, then sends code 99 to refresh the list.
 */
package cn.evtevel.footballbrother.fragment;

class ChallengeLoadThread extends Thread {
	final KeywordWatcher loader;
	ChallengeLoadThread(KeywordWatcher loader){
		this.loader = loader;
	}
	
	@Override
	public void run() {
		super.run();
		loader.owner.onLoad();
		loader.owner.handler.sendEmptyMessage(99);
	}

}
