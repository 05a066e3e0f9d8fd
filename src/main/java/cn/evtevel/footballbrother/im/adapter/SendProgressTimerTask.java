/*
 * Runs on a Timer's background thread. On each tick it posts a fresh SendProgressUpdater to the
 * activity's UI thread, since the message row's views may only be changed there.
 */
package cn.evtevel.footballbrother.im.adapter;

import com.easemob.chat.EMMessage;

import java.util.Timer;
import java.util.TimerTask;

/**
 * TimerTask that updates the UI with the current send progress.
 */
class SendProgressTimerTask extends TimerTask {
    private final MessageViewHolder holder;
    private final EMMessage message;
    private final Timer timer;
    final MessageAdapter adapter;

    SendProgressTimerTask(MessageAdapter adapter, MessageViewHolder holder, EMMessage message, Timer timer) {
        this.adapter = adapter;
        this.holder = holder;
        this.message = message;
        this.timer = timer;
    }

    @Override
    public void run() {
        // The timer is passed on so that the updater can cancel it.
        adapter.activity.runOnUiThread(new SendProgressUpdater(this, holder, message, timer));
    }
}
