/*
 * Runs the first load of FriendCircleActivity through LoadingPage. loadData fetches the page at
 * the activity's pageIndex into circleBean. createContentView then builds the pull-to-refresh list
 * around that bean, assigning the listView and adapter fields. The load-more and refresh tasks
 * later reuse those fields.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Context;
import android.view.View;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.adapter.FriendCircleAdapter;
import cn.evtevel.footballbrother.im.utils.NetworkUtils;
import cn.evtevel.footballbrother.protocol.FriendCirclProtocol;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

class FriendCircleLoadingPage extends LoadingPage {

	final FriendCircleActivity activity;

	FriendCircleLoadingPage(FriendCircleActivity activity,
			Context context) {
		super(context);
		this.activity = activity;
	}

	public LoadingPage.ResultState loadData() {
		try {
			// Without a network, no request is made and the page shows the empty state instead of
			// an error.
			if (!NetworkUtils.isNetworkAvailable(this.activity)) {
				return ResultState.STATE_EMPTY;
			}

			FriendCirclProtocol protocol = new FriendCirclProtocol(this.activity.pageIndex, this.activity.userIds);
			this.activity.circleBean = protocol.getData();
		} catch (Exception exception) {
			exception.printStackTrace();
			return ResultState.STATE_ERROR;
		}
		// A non-null but empty data list still counts as success. Only a missing bean or a missing
		// list gives the empty state.
		if ((this.activity.circleBean == null)
				|| (this.activity.circleBean.data == null)) {
			return ResultState.STATE_EMPTY;
		}
		return ResultState.STATE_SUCCESSED;
	}

	public View createContentView() {
		this.activity.listView = ((PullToRefreshListView) ViewUtils
				.inflate(R.layout.main_list_layout));
		this.activity.listView
				.setMode(PullToRefreshBase.Mode.BOTH);
		// setLabels runs after listView is assigned and before the adapter is attached.
		this.activity.setLabels();

		this.activity.listView
				.setOnRefreshListener(this.activity.activity);
		this.activity.adapter = new FriendCircleAdapter(
				this.activity.activity, this.activity.circleBean);
		this.activity.listView.setAdapter(this.activity.adapter);
		return this.activity.listView;
	}
}
