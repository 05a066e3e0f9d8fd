/*
 * Runs on the photo viewer's handler thread and turns the outcome of PhotoDeleteTask into a toast.
 * what 11 means the request failed; otherwise obj holds the retcode string from the server.
 */
package cn.evtevel.footballbrother.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.evtevel.footballbrother.utils.ViewUtils;

class PhotoDeleteHandler2 extends Handler{
	final ViewPagerPhotoWatchActivity activity;

	PhotoDeleteHandler2(ViewPagerPhotoWatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(android.os.Message msg) {
		String retcode2 = (String) msg.obj;
		// This check comes first because the what 11 message is empty. retcode2 is then null, and
		// calling equals on it would throw.
		if (msg.what == 11) {
			Toast.makeText(ViewUtils.getContext(), "照片删除失败，请重试",
					Toast.LENGTH_SHORT).show();
		} else if (retcode2.equals("0")) {
			Toast.makeText(ViewUtils.getContext(), "照片删除成功",
					Toast.LENGTH_SHORT).show();
			// On retcode "0" the index of the deleted page goes back as a string extra, so
			// pageIndex 3 becomes "3". The viewer then closes with RESULT_OK.
			activity.intent.putExtra("index",""+activity.pageIndex);
			activity.setResult(Activity.RESULT_OK, activity.intent);
			activity.finish();
		} else if (retcode2.equals("1")) {
			Toast.makeText(ViewUtils.getContext(), "系统异常",
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(ViewUtils.getContext(), "照片删除失败，请重试",
					Toast.LENGTH_SHORT).show();
		}
	}
}
