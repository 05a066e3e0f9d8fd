package cn.evtevel.footballbrother.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * Runs on the looper of the thread that built it and applies list updates posted by worker
 * threads.
 */
class FightingHandler extends Handler {

	final FightingFragment owner;

	FightingHandler(FightingFragment f) {
		owner = f;

	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		// Ends the pull-to-refresh animation.
		case 1:// 列表刷新
			owner.listView.onRefreshComplete();
			break;
		// Sent by the spinner reload threads after onLoad has replaced the data; the list shows the new data.
		case 99:
			owner.adapter.bean = owner.fightingBean;
			owner.adapter.notifyDataSetChanged();
			break;
		}

	}
}
