/*
 * Loads the next page of system messages. The background step increments the activity's pageIndex
 * and fetches that page without cache. The UI step adds any items to the existing newsBean, tells
 * the user when the page was empty, refreshes the adapter and ends the pull-to-refresh state.
 */
package cn.evtevel.footballbrother.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.evtevel.footballbrother.bean.XiTongNewsBean;
import cn.evtevel.footballbrother.bean.XiTongNewsBean.NewsListBean;
import cn.evtevel.footballbrother.protocol.SystemNewsProtocol;
import cn.evtevel.footballbrother.utils.Constant;

import java.util.List;

public class XiTongLoadMoreTask extends AsyncTask<String, Void, XiTongNewsBean> {
	
	/** 外部类引用对象 */
	final XiTongXiaoXiActivity activity;
	
	/** 构造器 */
	public XiTongLoadMoreTask(XiTongXiaoXiActivity activity) {
		this.activity = activity;
	}

	@Override
	protected XiTongNewsBean doInBackground(String... params) {
		// 加载更多
		// pageIndex + 1
		activity.pageIndex ++;
		// pageIndex is raised before the request, so three load-more calls starting from page 1
		// ask for page 4. The index is not lowered when a page comes back empty.
		SystemNewsProtocol protocol = new SystemNewsProtocol(activity.pageIndex);
		
		return (XiTongNewsBean) protocol.getData(Constant.CACHE_TIME_NO);
	}
	
	@Override
	protected void onPostExecute(XiTongNewsBean result) {
		
		List<NewsListBean> data = result.data;
		// An empty page leaves newsBean unchanged, but the adapter refresh and onRefreshComplete
		// below still run, so the loading indicator stops.
		if (data.size() != 0) {
			activity.newsBean.data.addAll(data);
			
		} else {
			Toast.makeText(activity.activity, "没有更多的数据了", Toast.LENGTH_SHORT).show();
		}
		// 刷新Adapter
		activity.adapter.notifyDataSetChanged();
		
		// 把刷新加载更多状态初始化
		activity.listView.onRefreshComplete();
		
	}
}
