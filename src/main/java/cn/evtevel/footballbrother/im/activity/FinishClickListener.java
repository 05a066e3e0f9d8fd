/*
 * View click handler that only finishes the new-friends message activity it was built with.
 */
package cn.evtevel.footballbrother.im.activity;

import android.view.View;

class FinishClickListener implements android.view.View.OnClickListener {
    final NewFriendsMsgActivity activity;

    FinishClickListener(NewFriendsMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
