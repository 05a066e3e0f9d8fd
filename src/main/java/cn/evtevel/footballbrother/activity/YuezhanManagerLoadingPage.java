/*
 * LoadingPage for the challenge management screen. loadData fetches the current user's fight list
 * for the activity's pageIndex without cache and stores it in activity.data. It returns the error
 * state on any exception, empty when the bean's data list is null, and success otherwise.
 * createContentView builds a list that can be pulled in both directions, sets up its loading
 * labels, fills it with an adapter over activity.data.data and registers activity.context as
 * refresh and item-click listener, so it reads the bean that loadData stored.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Context;
import android.view.View;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.adapter.YuezhanManagerAdapter;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.YuezhanManagerBean;
import cn.evtevel.footballbrother.protocol.MyFightListProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

class YuezhanManagerLoadingPage extends LoadingPage {
	
	/** 外部类引用对象 */
	final YuezhanManagerActivity activity;
	
	/** 构造器 */
	YuezhanManagerLoadingPage(YuezhanManagerActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public ResultState loadData() {
		try {
			MyFightListProtocol MyFightListProtocol = new MyFightListProtocol(
					LocalUserInfo.getInstance().getUserInfo(Constant.ID),
					activity.pageIndex);//获取约战管理协议
			activity.data = (YuezhanManagerBean) MyFightListProtocol.getData(Constant.CACHE_TIME_NO);
		} catch (Exception e) {
			e.printStackTrace();
			return ResultState.STATE_ERROR;
		}
		// A non-null but empty list still counts as success and shows an empty list.
		if (activity.data.data == null)
			return ResultState.STATE_EMPTY;
		return ResultState.STATE_SUCCESSED;
	}

	@Override
	public View createContentView() {
		activity.listView = (PullToRefreshListView) ViewUtils.inflate(R.layout.pull_to_refresh_listview_layout);
		activity.listView.setMode(Mode.BOTH);
		
		activity.setupLoadingLayout();
		
		activity.adapter = new YuezhanManagerAdapter(activity.context, activity.data.data);
		activity.listView.setAdapter(activity.adapter);
		
		// activity.context is passed as both listeners, so its type has to implement the refresh
		// and item-click interfaces.
		activity.listView.setOnRefreshListener(activity.context);//下拉刷新
		
		activity.listView.setOnItemClickListener(activity.context);
		
		return activity.listView;
	}
	
}
