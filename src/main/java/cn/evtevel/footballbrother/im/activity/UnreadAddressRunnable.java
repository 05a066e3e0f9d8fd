/*
 * Runnable that calls updateUnreadAddressLable on the main activity to redraw that unread label.
 */
package cn.evtevel.footballbrother.im.activity;

class UnreadAddressRunnable implements Runnable {
    final NewMainActivity activity;
    UnreadAddressRunnable(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateUnreadAddressLable();
    }
}
