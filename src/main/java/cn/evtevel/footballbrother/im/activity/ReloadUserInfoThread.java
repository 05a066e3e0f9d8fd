/*
 * Background thread that syncs contacts and teams for the logged-in user's id through
 * FriendSyncHelper, then calls the activity's loadContacts. If the sync throws its exception, a
 * warning is logged and loadContacts is skipped.
 */
package cn.evtevel.footballbrother.im.activity;

import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.FriendSyncHelper;
import cn.evtevel.footballbrother.utils.LogUtils;

import com.easemob.exceptions.EaseMobException;

class ReloadUserInfoThread extends Thread {
	final PickContactNoCheckboxActivity activity;

	ReloadUserInfoThread(PickContactNoCheckboxActivity pickContactNoCheckboxActivity) {
		this.activity = pickContactNoCheckboxActivity;
	}

	@Override
	public void run() {
		try {
			FriendSyncHelper.syncContactsAndTeams(activity.context, LocalUserInfo.getInstance().getUserInfo(Constant.ID));
			activity.loadContacts();
		} catch (EaseMobException e) {
			LogUtils.w("MyFriendActivity重新获取信息失败");
			e.printStackTrace();
		}
	}
}
