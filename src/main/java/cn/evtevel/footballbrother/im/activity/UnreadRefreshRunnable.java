/*
 * Refreshes the three unread labels on the main activity, then reloads the chat history list only
 * when unusedIndex is 0 and the fragment exists.
 */
package cn.evtevel.footballbrother.im.activity;

class UnreadRefreshRunnable implements Runnable {
    final NewMainActivity activity;
    UnreadRefreshRunnable(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateUnreadLabel();
        activity.updateUnreadAddressLable();
        activity.updateUnreadYueZhanLable();
        if (activity.unusedIndex == 0) {
            if (activity.chatHistoryFragment != null) {
                activity.chatHistoryFragment.refresh();
            }
        }
    }
}
