/*
 * Runs off the UI thread. It sends the text in nickEditText as the current user's nickname for
 * offline push, then posts the failure or success runnable to the UI thread.
 */
package cn.evtevel.footballbrother.im.activity;

import com.easemob.chat.EMChatManager;

class NickUpdateRunnable implements Runnable {
	final NickUpdateClickListener parent;

	NickUpdateRunnable(NickUpdateClickListener nickUpdateClickListener) {
		this.parent = nickUpdateClickListener;
	}

	@Override
	public void run() {
		// 修改离线推送显示的昵称
		boolean updatenick = EMChatManager.getInstance().updateCurrentUserNick(
				parent.activity.nickEditText.getText().toString());
		if (!updatenick) {
			parent.activity.runOnUiThread(new NickUpdateFailedRunnable(this));
		} else {
			parent.activity.runOnUiThread(new NickUpdateSuccessRunnable(this));
			// finish is called right after posting, so the activity starts closing while the
			// success toast is still queued.
			parent.activity.finish();
		}
	}
}
