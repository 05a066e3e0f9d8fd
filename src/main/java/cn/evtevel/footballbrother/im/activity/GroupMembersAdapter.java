/*
 * Shows each member name from the given list as its nickname, looked up through
 * ChatSessionUtils.getUser, in the row_blacklist layout.
 */
package cn.evtevel.footballbrother.im.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.im.domain.User;
import cn.evtevel.footballbrother.im.utils.ChatSessionUtils;

import java.util.List;

/**
 * The group members as grid cells (nickname); touching a cell while the details screen is in
 * delete mode leaves delete mode.
 */
class GroupMembersAdapter extends ArrayAdapter<String> {
	final GroupDetailsActivity activity;

	GroupMembersAdapter(GroupDetailsActivity activity, List<String> members) {
		super(activity, R.layout.row_blacklist, members);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.row_blacklist, null);
			// The touch listener is set only when a row is first inflated; recycled rows keep it
			// and only their text changes.
			convertView.setOnTouchListener(new DeleteModeTouchListener(this));
		}
		User user = ChatSessionUtils.getUser(activity, getItem(position));
		((TextView) convertView.findViewById(R.id.name)).setText(user.getNick());
		return convertView;
	}
}
