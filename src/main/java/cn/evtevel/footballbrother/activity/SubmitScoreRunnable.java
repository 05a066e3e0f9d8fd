package cn.evtevel.footballbrother.activity;

/**
 * Runs on a worker thread. needLoad is set before onLoad, then showSubmitResult is called.
 */
class SubmitScoreRunnable implements Runnable {
    final SubmitScoreClickListener owner;

    SubmitScoreRunnable(SubmitScoreClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.needLoad = true;
        owner.activity.onLoad();
        owner.activity.showSubmitResult();
    }
}
