/*
 * Loads the next page of real-time notices off the main thread and appends it to the list on
 * screen. The background step raises the activity's page index and fetches with no cache time. The
 * main-thread step undoes that on a null result, shows a toast on an empty page, and otherwise
 * appends to noticeBean.data and refreshes the adapter that shares the list. Each path ends the
 * pull-to-refresh spinner.
 */
package cn.evtevel.footballbrother.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.evtevel.footballbrother.bean.EventsNoticeBean;
import cn.evtevel.footballbrother.bean.EventsNoticeBean.EventsNotice;
import cn.evtevel.footballbrother.protocol.EventsNoticeProtocol;
import cn.evtevel.footballbrother.utils.Constant;

import java.util.List;

public class RealTimeLoadMoreTask extends AsyncTask {
	final RealTimeActivity activity;
	public RealTimeLoadMoreTask(final RealTimeActivity activity) {
		super();
		this.activity = activity;
	}

	protected EventsNoticeBean fetchMoreData(final String... params) {
		activity.pageIndex = activity.pageIndex + 1;
		activity.protocol = new EventsNoticeProtocol(activity.keyword, activity.lastTag, activity.pageIndex+"");
		return (EventsNoticeBean) activity.protocol.getData(Constant.CACHE_TIME_NO);
	}

	protected void onMoreDataLoaded(final EventsNoticeBean e) {
		if (e == null) {
			// Rolling back means the next pull retries the same page: a failed fetch of page 3
			// leaves pageIndex at 2.
			activity.pageIndex = activity.pageIndex - 1;
			activity.listView.onRefreshComplete();
			return;
		}
		if (e.data.size() == 0) {
			activity.listView.onRefreshComplete();
			Toast.makeText(activity, "没有更多数据..", Toast.LENGTH_SHORT).show();
			return;
		} else {
			List<EventsNotice> list = e.data;
			activity.noticeBean.data.addAll(list);
			activity.adapter.notifyDataSetChanged();
			activity.listView.onRefreshComplete();
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return fetchMoreData();
	}

	@Override
	protected void onPostExecute(Object result) {
		onMoreDataLoaded((EventsNoticeBean)result);
	}
}
