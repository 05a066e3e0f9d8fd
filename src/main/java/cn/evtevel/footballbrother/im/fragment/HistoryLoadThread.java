/*
 * Runs the chat history fragment's first-page picture loading on its own thread instead of the
 * caller's thread.
 */
package cn.evtevel.footballbrother.im.fragment;

class HistoryLoadThread extends Thread {
    final ChatAllHistoryFragment fragment;

    HistoryLoadThread(ChatAllHistoryFragment chatAllHistoryFragment) {
        super();
        fragment = chatAllHistoryFragment;
    }

    public void run() {
        fragment.loadFirstPagePics();
    }
}
