/*
 * Chat connection callbacks for the main activity. Each event is wrapped in a runnable and run
 * through runOnUiThread, so any view work happens on the UI thread.
 */
package cn.evtevel.footballbrother.im.activity;

import cn.evtevel.footballbrother.R;

import com.easemob.EMConnectionListener;

class ConnectionStateListener implements EMConnectionListener {
    final NewMainActivity activity;

    ConnectionStateListener(NewMainActivity activity) {
        this.activity = activity;
    }
   
    @Override
    public void onConnected() {
        activity.runOnUiThread(new ConnectedRunnable(this));
    }

    @Override
    public void onDisconnected(final int error) {
        final String st1 = activity.getResources().getString(R.string.can_not_connect_chat_server_connection);
        final String st2 = activity.getResources().getString(R.string.the_current_network);
        // The error code is passed on unchanged; DisconnectedRunnable chooses the dialog or banner
        // from it.
        activity.runOnUiThread(new DisconnectedRunnable(this, error));

    }

}
