/*
 * Supplies the real-time screen's loading page. loadData fetches the current page of notices with
 * a short cache time and maps the outcome to a state. createContentView then builds the
 * pull-to-refresh list over that data and wires the activity as its refresh listener.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Context;
import android.view.View;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.EventsNoticeBean;
import cn.evtevel.footballbrother.protocol.EventsNoticeProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

class RealTimeLoadingPage extends LoadingPage {
	final RealTimeActivity activity;
	RealTimeLoadingPage(final RealTimeActivity activity, final Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public LoadingPage.ResultState loadData() {
		try {
			// 访问网络，获取数据，进行判断，然后返回枚举对象
			activity.protocol = new EventsNoticeProtocol(activity.keyword, activity.lastTag, activity.pageIndex + "");
			activity.noticeBean = (EventsNoticeBean) activity.protocol.getData(Constant.CACHE_TIME_SHORT);
		} catch (Exception e) {
			e.printStackTrace();
			return LoadingPage.ResultState.STATE_ERROR;
		}

		// A null bean yields the empty state, while an exception thrown during the fetch yields
		// the error state.
		return (activity.noticeBean == null) ? 
							LoadingPage.ResultState.STATE_EMPTY : LoadingPage.ResultState.STATE_SUCCESSED;
	}
	
	@Override
	public View createContentView() {
		activity.listView = (PullToRefreshListView)ViewUtils.inflate(R.layout.listview);
		// Mode.BOTH enables pulling from both the top and the bottom of the list.
		activity.listView.setMode(Mode.BOTH);
		activity.configureRefreshLabels();
		activity.listView.setOnRefreshListener(activity.activity);

		// Reading noticeBean.data here relies on loadData having stored a non-null bean first.
		activity.adapter = new RealTimeListAdapter(activity, activity.context, activity.noticeBean.data);
		activity.listView.setAdapter(activity.adapter);
		return activity.listView;
	}
}
