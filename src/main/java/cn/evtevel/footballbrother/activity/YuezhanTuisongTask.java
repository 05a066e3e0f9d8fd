/*
 * AsyncTask that reloads the first page of challenges from scratch. The background step resets
 * activity.pageIndex to 1 and fetches that page. The UI step ends the pull-to-refresh, replaces
 * activity.bean and binds a new adapter. Resetting the index lets YuezhanMoreTask continue from
 * page 2.
 */
package cn.evtevel.footballbrother.activity;

import android.os.AsyncTask;

import cn.evtevel.footballbrother.adapter.MyYueZhanAdapter;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.YueZhanTuiSongBean;
import cn.evtevel.footballbrother.protocol.MyBattleProtocol;
import cn.evtevel.footballbrother.utils.Constant;

/**
 * 约战推送刚进来时拿数据（联网拿）
 * 
 */
public class YuezhanTuisongTask extends AsyncTask {
	final YuezhanTuisongActivity activity;

	public YuezhanTuisongTask(YuezhanTuisongActivity activity) {
		this.activity = activity;
	}

	// 拿到网络数据
	protected YueZhanTuiSongBean fetchBean(String... arg0) {
		// 去关联网络，获得网络数据源
		activity.pageIndex = 1;
		// 得到字符串数字页
		String pageNo = String.valueOf(activity.pageIndex);
		LocalUserInfo userInfo = LocalUserInfo.getInstance();
		String id = userInfo.getUserInfo(Constant.ID);
		// The page is passed as text, here always "1".
		MyBattleProtocol protocol = new MyBattleProtocol(id, pageNo);
		YueZhanTuiSongBean data = (YueZhanTuiSongBean) protocol.getData(Constant.CACHE_TIME_NO);
		return data;
	}

	// 将数据在listview中展示
	protected void showBean(YueZhanTuiSongBean bean) {
        // 告诉listview刷新完成
		activity.listView.onRefreshComplete();
		// Replacing bean drops any pages appended earlier; a null result is stored as is.
		activity.bean = bean;
		// 适配器获取数据
		activity.adapter = new MyYueZhanAdapter(activity.context, activity.bean,activity.context);
		activity.listView.setAdapter(activity.adapter);
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Runs off the main thread; arguments passed to execute are ignored.
		return fetchBean();
	}

	@Override
	protected void onPostExecute(Object result) {
		// Runs on the main thread, so the list view can be rebound here.
		showBean((YueZhanTuiSongBean) result);
	}
}
