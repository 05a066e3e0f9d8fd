package cn.evtevel.footballbrother.im.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.FriendsListBean.FriendsInfo;

import org.json.JSONObject;

import java.util.List;

/**
 * Messages of the team group screen: 999 the members' profiles (LoadFriendsAndCitiesThread,
 * MemberRefreshThread), 888 the city list is cached, 0 the reply of CreateTeamTask (the team saved),
 * 101 saving failed, 90 the group is gone (left or dissolved), which closes the screen.
 */
class GroupDetailsHandler extends Handler {
	final GroupDetailsActivity activity;

	GroupDetailsHandler(GroupDetailsActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 999:
			activity.friendsList = (List<FriendsInfo>) msg.obj;
			if (activity.memberLoader == null) {
				activity.memberLoader = new GroupMemberLoader(activity);
				activity.memberGrid.setAdapter(activity.memberLoader);
			} else {
				activity.memberLoader.notifyDataSetChanged();
			}
			break;
		case 888:
			// The current city and district are the spinners' first entries.
			activity.setupCitySpinners(activity.cityName, activity.areaName);
			break;
		case 0:
			activity.progressDialog.dismiss();
			try {
				JSONObject reply = new JSONObject((String) msg.obj);
				if ("0".equals(reply.getString("retcode"))) {
					activity.saveToLocol(reply.getJSONObject("data").getString("teamlogo"));
					Toast.makeText(activity, R.string.team_create_success, Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(activity, reply.getString("message"), Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(activity, R.string.team_save_failed, Toast.LENGTH_SHORT).show();
			}
			break;
		case 101:
			activity.progressDialog.dismiss();
			Toast.makeText(activity, R.string.team_save_failed, Toast.LENGTH_SHORT).show();
			break;
		case 90:
			activity.finish();
			break;
		default:
			break;
		}
	}
}
