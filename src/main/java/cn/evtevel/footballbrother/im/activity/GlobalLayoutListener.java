package cn.evtevel.footballbrother.im.activity;

import android.widget.Toast;

import cn.evtevel.footballbrother.bean.BaseBean;
import cn.evtevel.footballbrother.protocol.DismissGroupProtocol;
import cn.evtevel.footballbrother.utils.Constant;

/**
 * Dissolves the team (owner only): the server removes the team and its group, then the local record
 * is dropped (deteGroup). On failure the dialog closes and failedText is shown.
 */
class GlobalLayoutListener implements Runnable {
	final GroupDetailsActivity activity;
	private final String failedText;

	GlobalLayoutListener(GroupDetailsActivity activity, String failedText) {
		this.activity = activity;
		this.failedText = failedText;
	}

	@Override
	public void run() {
		BaseBean reply = (BaseBean) new DismissGroupProtocol(activity.groupId, activity).getData(Constant.CACHE_TIME_NO);
		if (reply != null && "00".equals(reply.retcode)) {
			activity.deteGroup(activity.groupId);
		} else {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					activity.progressDialog.dismiss();
					Toast.makeText(activity, failedText, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
