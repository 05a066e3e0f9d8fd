/*
 * AsyncTask that loads the next page of the user's fight list for the management screen and
 * appends it to the rows already shown. The background step advances activity.pageIndex before
 * requesting, so each run asks for the page after the last one requested. The UI step adds rows to
 * activity.data.data, refreshes the adapter and ends the pull-to-refresh.
 */
package cn.evtevel.footballbrother.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.YuezhanManagerBean;
import cn.evtevel.footballbrother.bean.YuezhanManagerBean.YuezhanListBean;
import cn.evtevel.footballbrother.protocol.MyFightListProtocol;
import cn.evtevel.footballbrother.utils.Constant;

import java.util.List;

/**
 * 约战管理下拉获取数据的（加载更多）
 * 
 */
public class YuezhanManagerTask extends AsyncTask {
	final YuezhanManagerActivity activity;

	public YuezhanManagerTask(YuezhanManagerActivity activity) {
		this.activity = activity;
	}

	// 拿到下拉返回的数据
	protected YuezhanManagerBean fetchManagerBean(String... arg0) {
		// 获得网络数据
		// 去关联网络，获得网络数据源
		activity.pageIndex++;
		// pageIndex has already been advanced above and stays advanced whatever this request
		// returns.
		LocalUserInfo userInfo = LocalUserInfo.getInstance();
		String id = userInfo.getUserInfo(Constant.ID);
		MyFightListProtocol protocol = new MyFightListProtocol(id, activity.pageIndex);
		YuezhanManagerBean netBean = (YuezhanManagerBean) protocol
				.getData(Constant.CACHE_TIME_NO);
		return netBean;
	}

	// 添加数据到界面上
	protected void showManagerBean(YuezhanManagerBean netBean) {
		// netBean and its data list must be non-null here; an empty list only shows a no-more-data
		// toast.
		List<YuezhanListBean> netData = netBean.data;
		// 将比赛列表的数据取出来放入我最开始的集合中
		if (netData.size() != 0) {
			activity.data.data.addAll(netData);
		} else {
			// A duration of 0 is Toast.LENGTH_SHORT.
			Toast.makeText(activity, "没有更多的数据了", 0).show();
		}
		// 刷新适配器
		activity.adapter.notifyDataSetChanged();
		// 告诉listview刷新结束
		activity.listView.onRefreshComplete();
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Runs off the main thread; arguments passed to execute are ignored.
		return fetchManagerBean();

	}

	@Override
	protected void onPostExecute(Object result) {
		// Runs on the main thread, so the list and adapter are updated here.
		showManagerBean((YuezhanManagerBean) result);
	}
}
