package cn.evtevel.footballbrother.im.activity;

import android.view.View;
import android.widget.Toast;

/** A page of public chat rooms could not be fetched: stop loading and say so. */
class FetchChatRoomsFailedRunnable implements Runnable {
	final FetchChatRoomsRunnable parent;

	FetchChatRoomsFailedRunnable(FetchChatRoomsRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.activity.loading = false;
		parent.activity.progressBar.setVisibility(View.GONE);
		Toast.makeText(parent.activity, "加载聊天室失败，请检查网络", Toast.LENGTH_SHORT).show();
	}
}
