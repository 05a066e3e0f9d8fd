package cn.evtevel.footballbrother.im.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

/** Taking a user off the blacklist failed: closes the progress dialog and says so. */
class DeleteErrorRunnable implements Runnable {
	final DeleteBlacklistRunnable parent;
	private final ProgressDialog pd;

	DeleteErrorRunnable(DeleteBlacklistRunnable parent, ProgressDialog pd) {
		this.parent = parent;
		this.pd = pd;
	}

	@Override
	public void run() {
		pd.dismiss();
		Toast.makeText(parent.activity, "移出黑名单失败", Toast.LENGTH_SHORT).show();
	}
}
