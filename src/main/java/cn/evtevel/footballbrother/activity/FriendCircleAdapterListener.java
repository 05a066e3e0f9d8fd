/*
 * Refresh callback that builds a new friend-circle adapter from the activity's current circleBean
 * and attaches it to the list. The list is redrawn with a fresh adapter instead of notifying the
 * old one.
 */
package cn.evtevel.footballbrother.activity;

import cn.evtevel.footballbrother.adapter.FriendCircleAdapter;
import cn.evtevel.footballbrother.adapter.Refreshable;

class FriendCircleAdapterListener implements Refreshable {

	final FriendCircleActivity activity;

	FriendCircleAdapterListener(FriendCircleActivity activity) {
		this.activity = activity;
	}

	public void refresh() {
		this.activity.adapter = new FriendCircleAdapter(
				this.activity.activity, this.activity.circleBean);
		this.activity.listView.setAdapter(this.activity.adapter);
	}
}
