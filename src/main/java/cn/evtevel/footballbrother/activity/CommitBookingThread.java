/*
 * Posts the booking parameters with HttpHelper on this worker thread and reports through the
 * activity's handler with the codes BookingCommitHandler reads. It sends 99, with the body as obj,
 * when a body arrives, and 101 otherwise.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Message;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.http.HttpResult;
import cn.evtevel.footballbrother.utils.Url;

import java.util.List;

class CommitBookingThread extends Thread {

	final CommitBookingActivity activity;

	private final List params;

	CommitBookingThread(CommitBookingActivity activity, List params) {
		super();
		this.activity = activity;
		this.params = params;
	}

	@Override
	public void run() {
		try {
			HttpResult res = HttpHelper.post(Url.commitBooing, params);
			Message message = Message.obtain();
			if (res != null) {
				String data = res.getBody();
				if (data != null) {
					message.obj = data;
					message.what = 99;
					this.activity.handler.sendMessage(message);
				} else {
					this.activity.handler.sendEmptyMessage(101);
				}
			} else {
				this.activity.handler.sendEmptyMessage(101);
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.activity.handler.sendEmptyMessage(101);
		}
	}
}
