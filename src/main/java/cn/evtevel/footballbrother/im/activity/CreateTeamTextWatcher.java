package cn.evtevel.footballbrother.im.activity;

import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.BaseBean;
import cn.evtevel.footballbrother.protocol.RemoveUserFromGroupProtocol;
import cn.evtevel.footballbrother.utils.Constant;

import com.easemob.chat.EMChatManager;

/**
 * Leaves the team group: the server takes the current user out of the team, then the local record
 * is dropped (deteGroup). On failure the dialog closes with a notice.
 */
class CreateTeamTextWatcher implements Runnable {
	final GroupDetailsActivity activity;

	CreateTeamTextWatcher(GroupDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		BaseBean reply = (BaseBean) new RemoveUserFromGroupProtocol(activity.groupId,
				EMChatManager.getInstance().getCurrentUser()).getData(Constant.CACHE_TIME_NO);
		if (reply != null && "00".equals(reply.retcode)) {
			activity.deteGroup(activity.groupId);
		} else {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					activity.progressDialog.dismiss();
					Toast.makeText(activity, R.string.openfire_exit_group_failed, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
