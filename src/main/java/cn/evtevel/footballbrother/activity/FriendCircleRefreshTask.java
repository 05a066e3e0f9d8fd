/*
 * Reloads the friend circle from its first page in the background and installs the result as the
 * list's new content. doInBackground delegates to loadInBackground and onPostExecute delegates to
 * showResult.
 */
package cn.evtevel.footballbrother.activity;

import android.os.AsyncTask;

import cn.evtevel.footballbrother.adapter.FriendCircleAdapter;
import cn.evtevel.footballbrother.bean.FriendCirclBean;
import cn.evtevel.footballbrother.protocol.FriendCirclProtocol;

public class FriendCircleRefreshTask extends
		AsyncTask<String, Void, FriendCirclBean> {

	final FriendCircleActivity activity;

	public FriendCircleRefreshTask(
			FriendCircleActivity activity) {
		this.activity = activity;
	}

	protected FriendCirclBean loadInBackground(String[] params) {
		// pageIndex goes back to 1 before the request, so a later load-more task advances it to 2.
		this.activity.pageIndex = 1;
		FriendCirclProtocol protocol = new FriendCirclProtocol(
				this.activity.pageIndex, this.activity.userIds);
		FriendCirclBean bean = protocol.getData();
		return bean;
	}

	/**
	 * Stops the refresh indicator, then attaches a new adapter over the fetched bean; a null bean
	 * leaves the current list in place.
	 */
	protected void showResult(FriendCirclBean bean) {
		this.activity.listView.onRefreshComplete();
		if (bean == null) {
			return;
		}
		this.activity.circleBean = bean;
		this.activity.adapter = new FriendCircleAdapter(
				this.activity.activity, bean);
		this.activity.listView.setAdapter(this.activity.adapter);
	}

	protected FriendCirclBean doInBackground(String[] params) {
		return loadInBackground(params);
	}

	protected void onPostExecute(FriendCirclBean bean) {
		showResult(bean);
	}
}
