/*
 * Runs on the UI thread with a page from FetchChatRoomsRunnable. It appends the page to the
 * activity's room list, stores the next cursor, decides whether more pages exist, ends loading and
 * refreshes the list and its empty-state text.
 */
package cn.evtevel.footballbrother.im.activity;

import android.view.View;

import com.easemob.chat.EMChatRoom;
import com.easemob.chat.EMCursorResult;

import java.util.List;

/** Adds a fetched page of public chat rooms to the list; a short page means there are no more. */
class FetchChatRoomsSuccessRunnable implements Runnable {
	final FetchChatRoomsRunnable parent;
	private final List<EMChatRoom> rooms;
	private final EMCursorResult result;

	FetchChatRoomsSuccessRunnable(FetchChatRoomsRunnable parent, List rooms, EMCursorResult result) {
		this.parent = parent;
		this.rooms = rooms;
		this.result = result;
	}

	@Override
	public void run() {
		PublicChatRoomsActivity activity = parent.activity;
		// Appends, so pages pile up in order, one after another.
		activity.chatRoomList.addAll(rooms);
		activity.cursor = result.getCursor();
		// There are more pages only when the page came back full (PAGE_SIZE rooms) and the SDK
		// gave a cursor. A shorter page or a null cursor ends paging.
		activity.hasMore = rooms.size() == PublicChatRoomsActivity.PAGE_SIZE && activity.cursor != null;
		activity.loading = false;
		activity.progressBar.setVisibility(View.GONE);
		// The empty text shows only when no room has been loaded on any page.
		activity.emptyText.setVisibility(activity.chatRoomList.isEmpty() ? View.VISIBLE : View.GONE);
		activity.chatRoomAdapter.notifyDataSetChanged();
	}
}
