/*
 * Handles taps in the friend list in two modes. When the activity's fromType is "isFromTeam", the
 * list acts as a picker: the tapped username is returned as "userId" with RESULT_OK and the screen
 * closes. Otherwise the reserved usernames "item_new_friends" and "item_groups" open the
 * requests-and-notices list and the group list, and any other row opens that friend's detail page.
 */
package cn.evtevel.footballbrother.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import cn.evtevel.footballbrother.activity.NewMyDetailMessageActivity2;
import cn.evtevel.footballbrother.im.domain.User;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.ViewUtils;

class MyFriendItemClickListener implements OnItemClickListener {

	/**
	 * 幕后声明外部类成员变量
	 */
	final MyFriendActivity activity;

	/**
	 * 仅仅是一个内部类的构造方法为幕后的成员变量赋值
	 */
	MyFriendItemClickListener(MyFriendActivity instance) {
		this.activity = instance;
	}

	/**
	 * 真正的列表点击事件 根据需要重写（增强）
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Calling equals on the literal keeps a null fromType from throwing; a null value simply
		// selects the normal mode.
		if ("isFromTeam".equals(activity.fromType)) {
			Intent data = new Intent();
			LogUtils.v("userid==="
					+ activity.adapter.getItem(position).getUsername());
			data.putExtra("userId", activity.adapter.getItem(position)
					.getUsername());
			activity.setResult(Activity.RESULT_OK, data);
			activity.finish();
		} else {
			String username = activity.adapter.getItem(position).getUsername();
			if ("item_new_friends".equals(username)) {
				// 进入申请与通知列表页面
				User user = ViewUtils.getContactList().get(
						"item_new_friends");
				// The unread count on the "item_new_friends" entry of the shared contact map is
				// set to 0 before the notices page opens.
				user.setUnreadMsgCount(0);
				activity.startActivity(new Intent(
						MyFriendActivity.act, NewFriendsMsgActivity.class));
			} else if ("item_groups".equals(username)) {
				// 进入群聊列表页面
				activity.startActivity(new Intent(
						MyFriendActivity.act, GroupsActivity.class));
			} else {
				// 进入用户详情页
				Intent chaxun = new Intent(MyFriendActivity.act,
						NewMyDetailMessageActivity2.class);
				chaxun.putExtra(Constant.CHAXUN_ID, activity.adapter
						.getItem(position).getUsername());
				chaxun.putExtra("nicheng", activity.adapter.getItem(position)
						.getNicheng());
				chaxun.putExtra("touxiangurl", activity.adapter
						.getItem(position).getTouxiangURL());
				activity.startActivity(chaxun);
			}

		}
	}
}
