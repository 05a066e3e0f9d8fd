/*
 * Handles messages for the league list on the thread of its looper; a message with what 1 ends the
 * pull-to-refresh state, and other codes are ignored.
 */
package cn.evtevel.footballbrother.fragment;

import android.os.Handler;
import android.os.Message;

class LeagueHandler extends Handler {
    final LeagueFragment fragment;

    LeagueHandler(LeagueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 1:
                fragment.listView.onRefreshComplete();
                break;
        }
    }
}
