/*
 * Refreshes one message row's send progress on the UI thread on each timer tick, and stops the
 * timer once the message reaches a final status.
 */
package cn.evtevel.footballbrother.im.adapter;

import android.view.View;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;

import com.easemob.chat.EMMessage;

import java.util.Timer;

/**
 * Helper that updates the progress bar / percent text / fail icon on the main thread.
 */
class SendProgressUpdater implements Runnable {
    private final MessageViewHolder holder;
    private final EMMessage message;
    private final Timer timer;
    final SendProgressTimerTask parentTask;

    SendProgressUpdater(SendProgressTimerTask parentTask, MessageViewHolder holder, EMMessage message, Timer timer) {
        this.parentTask = parentTask;
        this.holder = holder;
        this.message = message;
        this.timer = timer;
    }

    @Override
    public void run() {
        // Each tick first shows the bar and the percent text; a progress of 40, for example, reads
        // "40%". Any status other than SUCCESS or FAIL leaves them showing and the timer running.
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.percentText.setVisibility(View.VISIBLE);
        holder.percentText.setText(message.progress + "%");

        if (message.status == EMMessage.Status.SUCCESS) {
            holder.progressBar.setVisibility(View.GONE);
            holder.percentText.setVisibility(View.GONE);
            // Timer.cancel ends every task on this timer, so no further ticks reach the row.
            timer.cancel();
        } else if (message.status == EMMessage.Status.FAIL) {
            holder.progressBar.setVisibility(View.GONE);
            holder.percentText.setVisibility(View.GONE);
            holder.failIcon.setVisibility(View.VISIBLE);
            // The toast text is the two string resources joined without a separator.
            Toast.makeText(parentTask.adapter.activity,
                    parentTask.adapter.activity.getString(R.string.send_fail)
                            + parentTask.adapter.activity.getString(R.string.connect_failuse_message),
                    Toast.LENGTH_SHORT).show();
            timer.cancel();
        }
    }
}
