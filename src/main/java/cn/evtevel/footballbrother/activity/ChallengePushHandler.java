/*
 * Handles, on the handler's thread, the message codes posted by the challenge loading and
 * operation code. Every message first closes the progress dialog if it is showing. Then 1 ends the
 * pull refresh, and 99 or 100 set isoperate to "1" or "2" on the item at activity.position and
 * redraw the list. Code 101 shows a failure toast, and 999 puts the loading page back into the
 * content area.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.im.utils.ChatSessionUtils;

class ChallengePushHandler extends Handler {
    final TiaozhanTuiSongActivity activity;
    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates it, so
     * handleMessage runs on that thread.
     */
    ChallengePushHandler(TiaozhanTuiSongActivity activity) {
        super();
        this.activity=activity;
    }

    public void handleMessage(Message message) {
        if(activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        switch(message.what) {
            case 1:
                activity.refreshListView.onRefreshComplete();
                break;
            case 100:
                activity.challengeBean.data.get(activity.position).setIsoperate("2");
                activity.adapter.notifyDataSetChanged();
                Toast.makeText(activity.activity, "您已拒绝挑战", Toast.LENGTH_SHORT).show();
                break;
            case 101:
                Toast.makeText(activity.activity, "操作失败，请重试", Toast.LENGTH_SHORT).show();
                break;
            case 99:
                activity.challengeBean.data.get(activity.position).setIsoperate("1");
                activity.adapter.notifyDataSetChanged();
                // The toast text depends on whether captainId is already a key in the local
                // contact list.
                if (ChatSessionUtils.getContactList(activity.activity).containsKey(activity.captainId)) {
                    Toast.makeText(activity.activity, "您们已经是好友，聊聊挑战吧", Toast.LENGTH_LONG).show();
                }else {
                    String message3 = activity.getResources().getString(R.string.team_fight_contect);
                    Toast.makeText(activity.activity, message3, Toast.LENGTH_LONG).show();
                }
                break;
            case 999:
                activity.contentLayout.removeAllViews();
                activity.contentLayout.addView(activity.loadingPage);
                if (activity.loadingPage != null)
                    activity.loadingPage.show();
                break;
        }
    }
}
