/*
 * Reloads the real-time list from its first page off the main thread. The background step resets
 * the page index to 1 and fetches with no cache time. The main-thread step stops the refresh
 * spinner, replaces noticeBean only on a non-null result and rebuilds the adapter, so a failed
 * refresh keeps showing the previous data.
 */
package cn.evtevel.footballbrother.activity;

import android.os.AsyncTask;

import cn.evtevel.footballbrother.bean.EventsNoticeBean;
import cn.evtevel.footballbrother.protocol.EventsNoticeProtocol;
import cn.evtevel.footballbrother.utils.Constant;

public class RealTimeRefreshTask extends AsyncTask {
	final RealTimeActivity activity;
	public RealTimeRefreshTask(final RealTimeActivity activity) {
		super();
		this.activity = activity;
	}

	protected EventsNoticeBean fetchNewestData(final String... params) {
		// After this reset, a later load-more continues from page 2.
		activity.pageIndex = 1;
		activity.protocol = new EventsNoticeProtocol(activity.keyword, activity.lastTag, activity.pageIndex+"");
		return (EventsNoticeBean) activity.protocol.getData(Constant.CACHE_TIME_NO);
	}

	protected void onNewestDataLoaded(EventsNoticeBean d) {
		activity.listView.onRefreshComplete();
		if (d != null) {
			activity.noticeBean = d;
		}
		activity.adapter = new RealTimeListAdapter(activity, activity.context, activity.noticeBean.data);
		activity.listView.setAdapter(activity.adapter);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return fetchNewestData();
	}

	@Override
	protected void onPostExecute(Object result) {
		onNewestDataLoaded((EventsNoticeBean) result);
	}
}
