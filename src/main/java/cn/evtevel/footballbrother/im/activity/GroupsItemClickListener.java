/*
 * Handles taps in the GroupsActivity list, where row 0 is a create-team entry and each later row
 * stands for one team's group chat. Row 0 opens CreateTeamActivity for a result with request code
 * 0; other rows open ChatActivity as a group chat carrying the team's ID, flag image, chat group
 * ID and name.
 */
package cn.evtevel.footballbrother.im.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import cn.evtevel.footballbrother.activity.CreateTeamActivity;
import cn.evtevel.footballbrother.im.domain.TeamGroup;

class GroupsItemClickListener implements OnItemClickListener {

	/**
	 * 幕后声明外部类成员变量
	 */
	final GroupsActivity activity;

	/**
	 * 仅仅是一个内部类的构造方法为幕后的成员变量赋值
	 */
	GroupsItemClickListener(GroupsActivity instance) {
		this.activity = instance;
	}

	/**
	 * 真正的列表项点击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (position == 0) {
			// 新建初始化
			activity.startActivityForResult(new Intent(activity, CreateTeamActivity.class), 0);
		} else {
			// Positions are one ahead of adapter indexes because of the create-team row: position
			// 3 reads adapter item 2.
			Intent intent = new Intent(activity, ChatActivity.class);
			// it is group chat
			intent.putExtra("chatType", 2);
			intent.putExtra("teamId", ((TeamGroup) activity.adapter.getItem(position - 1)).getID());
			intent.putExtra("teamimg", ((TeamGroup) activity.adapter.getItem(position - 1)).getFlagurl());
			intent.putExtra(
					"groupId",
					((TeamGroup) activity.adapter.getItem(position - 1)).getEasegroupid());
			intent.putExtra(
					"groupName",
					((TeamGroup) activity.adapter.getItem(position - 1)).getTname());
			activity.startActivity(intent);

		}
	}
}
