package cn.evtevel.footballbrother.activity;

/**
 * Runs on a worker thread. needLoad is set before onLoad, then showSubmitResult is called on the
 * main thread.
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
        owner.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                owner.activity.showSubmitResult();
            }
        });
    }
}
