/*
 * Pages the public chat room list: when scrolling comes to rest on the last row, it asks the
 * activity to load the next page.
 */
package cn.evtevel.footballbrother.im.activity;

import android.widget.AbsListView;

class ChatRoomScrollListener implements AbsListView.OnScrollListener {
	final PublicChatRoomsActivity activity;

	ChatRoomScrollListener(PublicChatRoomsActivity publicChatRoomsActivity) {
		this.activity = publicChatRoomsActivity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE) {
			if (activity.cursor != null) {
				int position = view.getLastVisiblePosition();
				// Loads only when more pages exist, no load is in flight and the last visible
				// position is the final adapter index; with 20 rows that is position 19. A null
				// cursor skips paging entirely.
				if (activity.hasMore && !activity.loading && position == activity.listAdapter.getCount() - 1) {
					activity.loadChatRooms();
				}
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}
	
}
