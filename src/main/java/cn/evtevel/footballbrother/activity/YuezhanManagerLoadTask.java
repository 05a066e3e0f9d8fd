/*
 * Refreshes the challenge management list from the first page. The background step resets
 * pageIndex to 1 and fetches the current user's fight list without cache. The UI step stops the
 * refresh indicator, stores the bean on the activity and installs a new adapter built from its
 * data list.
 */
package cn.evtevel.footballbrother.activity;

import android.os.AsyncTask;

import cn.evtevel.footballbrother.adapter.YuezhanManagerAdapter;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.YuezhanManagerBean;
import cn.evtevel.footballbrother.protocol.MyFightListProtocol;
import cn.evtevel.footballbrother.utils.Constant;

public class YuezhanManagerLoadTask extends AsyncTask<String, Void, YuezhanManagerBean> {
	
	/** 外部类引用对象，约战管理活动类对象 */
	final YuezhanManagerActivity activity;
	
	/** 构造器 */
	public YuezhanManagerLoadTask(YuezhanManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected YuezhanManagerBean doInBackground(String... params) {
		// 刷新，从第一页重新加载
		activity.pageIndex = 1;
		// The user id is read from LocalUserInfo on every run rather than stored in the task.
		MyFightListProtocol MyFightListProtocol = new MyFightListProtocol(
				LocalUserInfo.getInstance().getUserInfo(Constant.ID),
				activity.pageIndex);
		
		return (YuezhanManagerBean) MyFightListProtocol.getData(Constant.CACHE_TIME_NO);
	}
	
	@Override
	protected void onPostExecute(YuezhanManagerBean result) {
		// finish refreshing
		activity.listView.onRefreshComplete();
		
		activity.data = result;
		
		// A new adapter replaces the old one instead of being notified, so the list is rebuilt
		// from the new bean's data.
		activity.adapter = new YuezhanManagerAdapter(activity.context, activity.data.data);
		activity.listView.setAdapter(activity.adapter);
	}
}
