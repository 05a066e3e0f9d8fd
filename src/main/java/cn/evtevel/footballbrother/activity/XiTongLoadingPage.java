/*
 * LoadingPage for the system-message screen. loadData reads the userId extra into chatUserName and
 * fetches the page at the activity's current pageIndex without cache. An exception becomes an
 * error state, a bean with a non-null data list becomes success, and anything else becomes empty.
 * createContentView then builds a list that can be pulled in both directions, sets the activity as
 * its refresh and item-click listener, installs a new XiTongAdapter and marks the conversation
 * read.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.bean.XiTongNewsBean;
import cn.evtevel.footballbrother.bean.XiTongNewsBean.NewsListBean;
import cn.evtevel.footballbrother.protocol.SystemNewsProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

/**
 * 系统信息等待
 */
class XiTongLoadingPage extends LoadingPage {
	
	/** 外部类引用对象 */
	final XiTongXiaoXiActivity activity;
	
	/** 构造器 */
	XiTongLoadingPage(XiTongXiaoXiActivity activity, Context context) {
		super(context);
		this.activity = activity;//初始化外部类引用对象
	}
	
	@Override
	public ResultState loadData() {
		Intent intent = activity.activity.getIntent();
		activity.chatUserName = intent.getStringExtra("userId");
		SystemNewsProtocol protocol;
		try {
			protocol = new SystemNewsProtocol(activity.pageIndex);
			activity.newsBean = (XiTongNewsBean) protocol.getData(Constant.CACHE_TIME_NO);
		} catch (Exception e) {
			e.printStackTrace();
			return ResultState.STATE_ERROR;
		}
		
		// A null bean or a null data list counts as empty, but an empty non-null list still counts
		// as success.
		if (activity.newsBean != null) {
			List<NewsListBean> data = activity.newsBean.data;
			if (data != null)
				return ResultState.STATE_SUCCESSED;
		}
		return ResultState.STATE_EMPTY;
	}

	@Override
	public View createContentView() {
		activity.listView = (PullToRefreshListView) ViewUtils.inflate(R.layout.pull_to_refresh_listview_layout);
		// Mode.BOTH turns on both the pull-down and the pull-up gesture, and both reach the
		// refresh listener set below.
		activity.listView.setMode(Mode.BOTH);
		
		activity.initRefreshLabels();
		
		activity.listView.setOnRefreshListener(activity.activity);//设置刷新表格

		// The activity.new form is required because XiTongAdapter is a non-static inner class, so
		// it needs an enclosing activity instance.
		activity.adapter = activity.new XiTongAdapter();
		
		activity.listView.setAdapter(activity.adapter);
		
		activity.markConversationRead();// 将此会话所有消息设为已读状态

		activity.listView.setOnItemClickListener(activity.activity);// 设置item点击监听

		return activity.listView;
	}

}
