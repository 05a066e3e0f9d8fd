/*
 * Resyncs contacts and teams for the stored user ID on its own thread, then asks MyFriendActivity
 * to refresh. When the sync throws EaseMobException, a warning is logged and the refresh is
 * skipped, so the list keeps its old contents.
 */
package cn.evtevel.footballbrother.im.activity;

import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.FriendSyncHelper;
import cn.evtevel.footballbrother.utils.LogUtils;

import com.easemob.exceptions.EaseMobException;

class MyFriendReloadThread extends Thread {

	/**
	 * 幕后声明外部类成员变量
	 */
	final MyFriendActivity activity;

	/**
	 * 仅仅是一个内部类的构造方法为幕后的成员变量赋值
	 */
	MyFriendReloadThread(MyFriendActivity instance) {
		this.activity = instance;
	}

	/**
	 * 真正的线程执行 根据需要重写（增强）
	 */
	@Override
	public void run() {
		try {
			FriendSyncHelper.syncContactsAndTeams(MyFriendActivity.act,
					LocalUserInfo.getInstance().getUserInfo(Constant.ID));
			activity.refresh();
		} catch (EaseMobException e) {
			LogUtils.w("MyFriendActivity重新获取信息失败");
			e.printStackTrace();
		}
	}
}
