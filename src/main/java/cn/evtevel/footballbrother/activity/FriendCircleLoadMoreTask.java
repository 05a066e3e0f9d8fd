/*
 * Fetches the next friend-circle page in the background and appends it to the list already on
 * screen. doInBackground delegates to loadNextPage, which advances the activity's shared
 * pageIndex. onPostExecute delegates to appendResult, which either merges the new items and
 * notifies the current adapter or rolls pageIndex back.
 */
package cn.evtevel.footballbrother.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.evtevel.footballbrother.bean.FriendCirclBean;
import cn.evtevel.footballbrother.protocol.FriendCirclProtocol;

import java.util.List;

public class FriendCircleLoadMoreTask extends
		AsyncTask<String, Void, FriendCirclBean> {

	final FriendCircleActivity activity;

	public FriendCircleLoadMoreTask(
			FriendCircleActivity activity) {
		this.activity = activity;
	}

	/**
	 * Advances pageIndex before fetching, for example from 1 to 2. appendResult takes the increment
	 * back when the fetch fails or the page is empty.
	 */
	protected FriendCirclBean loadNextPage(String[] params) {
		FriendCircleActivity circleActivity = this.activity;
		// pageIndex belongs to the activity and is written here on the background thread. The
		// refresh task also resets it.
		circleActivity.pageIndex = (1 + circleActivity.pageIndex);
		FriendCirclProtocol protocol = new FriendCirclProtocol(
				this.activity.pageIndex, this.activity.userIds);
		return protocol.getData();
	}

	protected void appendResult(FriendCirclBean bean) {
		// A null bean, null data or an empty page all count as the end of the list. Because the
		// index is restored, the next pull requests that same page again.
		if (bean == null || bean.data == null || bean.data.size() == 0) {
			this.activity.pageIndex--;
			this.activity.listView.onRefreshComplete();
			Toast.makeText(this.activity, "没有更多数据..", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		List<FriendCirclBean.UserMessageData> newData = bean.data;
		// New items are added to the existing circleBean.data and the current adapter is notified.
		// This requires circleBean and its data list to be non-null already, as the first load
		// leaves them on success.
		this.activity.circleBean.data.addAll(newData);
		this.activity.adapter.notifyDataSetChanged();
		this.activity.listView.onRefreshComplete();
	}

	protected FriendCirclBean doInBackground(String[] params) {
		return loadNextPage(params);
	}

	protected void onPostExecute(FriendCirclBean bean) {
		appendResult(bean);
	}
}
