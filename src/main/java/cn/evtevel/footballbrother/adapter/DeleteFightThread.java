/*
 * Runs the delete-fight POST off the UI thread and passes the response body to the adapter's
 * handler as what 99. If any exception is thrown, it posts 101 instead.
 */
package cn.evtevel.footballbrother.adapter;

import android.os.Message;

import cn.evtevel.footballbrother.http.HttpHelper;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.Url;

import java.util.List;

/**
 * 删除约战请求线程
 *
 */
class DeleteFightThread extends Thread {
	final YuezhanManagerAdapter adapter;
	private final List params;

	DeleteFightThread(YuezhanManagerAdapter adapter, List params) {
		this.adapter = adapter;
		this.params = params;
	}

	@Override
	public void run() {
		try {
			String result = HttpHelper.post(Url.delFight, params).getBody();
			
			LogUtils.v("删除约战信息result=="+result);
			// Message.obtain takes a message from the pool instead of allocating a new one.
			Message message = Message.obtain();
			message.what = 99;
			message.obj = result;
			adapter.handler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
			adapter.handler.sendEmptyMessage(101);
		}
	}
}
