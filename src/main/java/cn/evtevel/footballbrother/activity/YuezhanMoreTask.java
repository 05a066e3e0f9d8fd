/*
 * AsyncTask that loads the next page of challenges and appends it to activity.bean.data. The
 * background step advances activity.pageIndex and fetches that page as text. The UI step adds
 * non-empty results, notifies the adapter and ends the pull-to-refresh. After YuezhanTuisongTask
 * resets pageIndex to 1, runs fetch pages 2, 3 and so on.
 */
package cn.evtevel.footballbrother.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.bean.YueZhanTuiSongBean;
import cn.evtevel.footballbrother.bean.YueZhanTuiSongBean.YueZhanListBean;
import cn.evtevel.footballbrother.protocol.MyBattleProtocol;
import cn.evtevel.footballbrother.utils.Constant;

import java.util.List;

/**
 * 加载更多
 * 
 */
public class YuezhanMoreTask extends AsyncTask {
	final YuezhanTuisongActivity activity;

	public YuezhanMoreTask(YuezhanTuisongActivity activity) {
		this.activity = activity;
	}

	// 拿到下拉返回的网络数据
	protected YueZhanTuiSongBean fetchMoreBean(String... arg0) {
		// 去关联网络，获得网络数据源
		// 这里每次加载下一页,所以pageIndex依靠它来加加加加
		activity.pageIndex++;
		// 得到字符串数字页
		String pageNo = String.valueOf(activity.pageIndex);
		// The index was advanced just above, so e.g. a value of 1 requests "2", and it stays
		// advanced even if the page is empty.
		LocalUserInfo userInfo = LocalUserInfo.getInstance();
		String id = userInfo.getUserInfo(Constant.ID);
		MyBattleProtocol protocol = new MyBattleProtocol(id, pageNo);
		YueZhanTuiSongBean data = (YueZhanTuiSongBean) protocol.getData(Constant.CACHE_TIME_NO);
		return data;
	}

	// 将得到的数据添加给以前的list数据
	protected void appendMoreBean(YueZhanTuiSongBean bean) {
		// bean and its data list must be non-null; an empty list only shows a no-more-data toast.
		List<YueZhanListBean> list = bean.data;
		// 将比赛列表的数据取出来放入我最开始的集合中
		if (list.size() != 0) {
			activity.bean.data.addAll(list);
		} else {
			Toast.makeText(activity.context, "没有更多的数据了", 0).show();
		}
		// 刷新适配器
		activity.adapter.notifyDataSetChanged();
		// 告诉listview刷新结束
		activity.listView.onRefreshComplete();
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Runs off the main thread; arguments passed to execute are ignored.
		return fetchMoreBean();

	}

	@Override
	protected void onPostExecute(Object result) {
		// Runs on the main thread, where the list and adapter can be touched.
		appendMoreBean((YueZhanTuiSongBean) result);
	}
}
