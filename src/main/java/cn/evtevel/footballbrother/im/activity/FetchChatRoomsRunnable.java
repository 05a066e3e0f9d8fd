/*
 * Background fetch of the next page of public chat rooms, at most 20 per call, starting from the
 * activity's cursor. It sets loading before the request. It then hands the room list and cursor
 * result, or the failure, to runnables posted on the UI thread.
 */
package cn.evtevel.footballbrother.im.activity;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMCursorResult;
import com.easemob.exceptions.EaseMobException;

import java.util.List;

class FetchChatRoomsRunnable implements Runnable {
	final PublicChatRoomsActivity activity;

	FetchChatRoomsRunnable(PublicChatRoomsActivity publicChatRoomsActivity) {
		this.activity = publicChatRoomsActivity;
	}

	@Override
	public void run() {
		try {
			activity.loading = true;
			// 从服务器获取聊天室实体,每次只获取20个
			EMCursorResult result = EMChatManager.getInstance()
					.fetchPublicChatRoomsFromServer(20,
							activity.cursor);
			List emcrList = (List) result.getData();
			activity.runOnUiThread(new FetchChatRoomsSuccessRunnable(this, emcrList,
					result));
		} catch (EaseMobException e) {
			e.printStackTrace();
			activity.runOnUiThread(new FetchChatRoomsFailedRunnable(this));
		}
	}
}
