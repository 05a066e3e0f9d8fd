package cn.evtevel.footballbrother.im.activity;

import android.os.Message;

import cn.evtevel.footballbrother.bean.FriendsListBean;
import cn.evtevel.footballbrother.protocol.FriendsListProtocol;
import cn.evtevel.footballbrother.utils.Constant;

/** Reads the group's members again and sends their profiles to the handler as message 999. */
class MemberRefreshThread extends Thread {
	final GroupDetailsActivity activity;

	MemberRefreshThread(GroupDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.memberNames = activity.emGroup.getMembers();
		// "[u1, u2]" becomes "u1,u2"
		String ids = activity.memberNames.toString().replaceAll("[\\[\\] ]", "");
		FriendsListBean bean = new FriendsListProtocol(ids).getData(Constant.CACHE_TIME_NO);
		if (bean != null && bean.data != null) {
			Message msg = Message.obtain();
			msg.what = 999;
			msg.obj = bean.data;
			activity.handler.sendMessage(msg);
		}
	}
}
