/*
 * Handles result codes for the challenge screen, closing any open progress dialog first. Codes 99
 * and 100 mark the row at activity.position as accepted ("1") or refused ("2", with the reason
 * from msg.obj) and refresh the adapter. Code 101 shows a retry toast. Code 1 ends the
 * pull-to-refresh. Code 999 puts the loading page back into the container. FightResponseThread
 * sends 99, 100 and 101.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.im.utils.ChatSessionUtils;

class YuezhanTuisongHandler extends Handler  {
	final YuezhanTuisongActivity activity;
	YuezhanTuisongHandler(YuezhanTuisongActivity activity) {
		this.activity = activity;
	}
    @Override
    public void handleMessage(Message msg) {
    	// Runs for every code, including unknown ones.
    	if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
    		activity.progressDialog.dismiss();
    	}
    	switch (msg.what) {
    	case 1:
    		activity.listView.onRefreshComplete();
    		break;
		case 99:
			// Relies on activity.position still naming the row the reply was sent for.
			activity.bean.data.get(activity.position).state = "1";
			activity.adapter.notifyDataSetChanged();
			// If the captain is already a contact, the method returns early and the added-friend
			// toast is not shown.
			if (ChatSessionUtils.getContactList(activity.context).containsKey(activity.captainId)) {
				Toast.makeText(activity.context, "您们已经是好友，聊聊挑战吧",
						Toast.LENGTH_LONG).show();
				return;
			}
			String hint = activity.getResources().getString(R.string.add_friend_successfully);
			Toast.makeText(activity.context, hint, Toast.LENGTH_LONG).show();
			break;
		case 100:
			String reason = (String) msg.obj;
			activity.bean.data.get(activity.position).state = "2";
			activity.bean.data.get(activity.position).message = reason;
			activity.adapter.notifyDataSetChanged();
			Toast.makeText(activity.context, "您已拒绝挑战", 0).show();
			break;
		case 101:
			Toast.makeText(activity.context, "操作失败，请重试", 0).show();
			break;
		case 999:// 删除视图重新加载界面
			// Clears the shown list and puts the loading page back before asking it to show.
			activity.container.removeAllViews();
			activity.container.addView(activity.loadingPage);
			if (activity.loadingPage != null) {
				activity.loadingPage.show();
			}
			break;
		default:
			break;
		}
    }
}
