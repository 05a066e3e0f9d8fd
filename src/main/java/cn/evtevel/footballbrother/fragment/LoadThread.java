/*
 * Runs the owning fragment's onLoad on its own thread, then signals completion by sending empty
 * message 99 to that fragment's handler.
 */
package cn.evtevel.footballbrother.fragment;

class LoadThread extends Thread {
    final SpinnerItemClickListener2 target;

    LoadThread(SpinnerItemClickListener2 target) {
        this.target = target;
    }

    public void run() {
        super.run();
        this.target.fragment.onLoad();
        this.target.fragment.handler.sendEmptyMessage(99);
    }
}
