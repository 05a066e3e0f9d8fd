/*
 * LoadingPage for the fight-challenge screen. loadData fetches the first page of the user's
 * challenges and returns a result state. createContentView builds the pull-to-refresh list over
 * that data. loadData writes activity.chatId and activity.bean, and createContentView reads bean,
 * so it depends on a prior successful load. The view step also sets activity.listView and
 * activity.adapter, which YuezhanMoreTask, YuezhanTuisongTask and YuezhanTuisongHandler later use.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.adapter.MyYueZhanAdapter;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.YueZhanTuiSongBean;
import cn.evtevel.footballbrother.protocol.MyBattleProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

class YuezhanLoadingPage extends LoadingPage {
	final YuezhanTuisongActivity activity;

	YuezhanLoadingPage(YuezhanTuisongActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
    
	@Override
	public ResultState loadData() {
		// 拿到上个界面的用户id
		Intent intent = activity.getIntent();
		// Null if the caller put no userId extra.
		activity.chatId = intent.getStringExtra("userId");

		try {
			LocalUserInfo userInfo = LocalUserInfo.getInstance();
			// The logged-in user's id from LocalUserInfo selects whose challenges are fetched.
			String id = userInfo.getUserInfo(Constant.ID);
			// 获得网络数据
			MyBattleProtocol protocol = new MyBattleProtocol(id, "1");
			// Page "1" is requested, matching what YuezhanTuisongTask resets pageIndex to. A null
			// bean or a bean with null data yields STATE_EMPTY rather than STATE_ERROR.
			activity.bean = (YueZhanTuiSongBean) protocol
					.getData(Constant.CACHE_TIME_NO);
			
		} catch (Exception e) {
			// Any exception, including a failed cast, turns into STATE_ERROR.
			e.printStackTrace();
			// 请求失败
			return ResultState.STATE_ERROR;
		}
		// 判断数据是否有效
		if (activity.bean != null && activity.bean.data != null) {
			// 成功
			return ResultState.STATE_SUCCESSED;
		} else {
			// 为空
			return ResultState.STATE_EMPTY;
		}
	}
//	筛选成功后，listview的创建
	@Override
	public View createContentView() {
		activity.listView = (PullToRefreshListView) ViewUtils.inflate(R.layout.familiar_friends
				);
		// Both pull directions are enabled, so the refresh listener gets pull-down and pull-up
		// events.
		activity.listView.setMode(Mode.BOTH);
		activity.setupLoadingLayout();
		// activity.context is passed as the refresh listener here, and below as the item-click
		// listener and as the adapter's third argument.
		activity.listView.setOnRefreshListener(activity.context);
		activity.adapter = new MyYueZhanAdapter(activity.context, activity.bean,activity.context);
		activity.listView.setAdapter(activity.adapter);
		// 标记消息已读
		activity.markConversationRead();
		activity.listView.setOnItemClickListener(activity.context);
		return activity.listView;
	}
}
