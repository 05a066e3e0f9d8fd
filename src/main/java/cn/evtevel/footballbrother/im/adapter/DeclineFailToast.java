/*
 * Runs on the UI thread when DeclineApplicationTask catches an EaseMobException. It shows a fixed
 * long toast through the activity, which it reaches via its two parent links.
 */
package cn.evtevel.footballbrother.im.adapter;

import android.widget.Toast;

/** Toast shown when declining a group application fails. */
class DeclineFailToast implements Runnable {
    final DeclineApplicationTask parentTask;

    DeclineFailToast(DeclineApplicationTask parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public void run() {
        Toast.makeText(parentTask.parentTask.adapter.activity, "拒绝失败01", Toast.LENGTH_LONG).show();
    }
}
