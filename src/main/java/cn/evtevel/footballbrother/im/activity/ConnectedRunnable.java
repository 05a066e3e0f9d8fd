/*
 * Runnable that onConnected posts to the UI thread; it holds the listener that posted it.
 */
package cn.evtevel.footballbrother.im.activity;

class ConnectedRunnable implements Runnable {
    final ConnectionStateListener listener;

    ConnectedRunnable(ConnectionStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
    }
}
