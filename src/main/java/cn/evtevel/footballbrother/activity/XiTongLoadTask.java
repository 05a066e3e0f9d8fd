package cn.evtevel.footballbrother.activity;

import android.os.AsyncTask;

import cn.evtevel.footballbrother.bean.XiTongNewsBean;
import cn.evtevel.footballbrother.protocol.SystemNewsProtocol;
import cn.evtevel.footballbrother.utils.Constant;

public class XiTongLoadTask extends AsyncTask<String, Void, XiTongNewsBean> {
	
	/** 外部类引用对象 */
	final XiTongXiaoXiActivity activity;
	
	/** 构造器 */
	public XiTongLoadTask(XiTongXiaoXiActivity activity) {
		this.activity = activity;//初始化外部类引用对象
	}

	@Override
	protected XiTongNewsBean doInBackground(String... params) {
		// 刷新，从第一页重新加载
		activity.pageIndex = 1;
		SystemNewsProtocol protocol = new SystemNewsProtocol(activity.pageIndex);
		
		return (XiTongNewsBean) protocol.getData(Constant.CACHE_TIME_NO);
	}
	
	@Override
	protected void onPostExecute(XiTongNewsBean result) {
		activity.listView.onRefreshComplete();//停止刷新表格
		
		// When a bean arrives, replaces newsBean and re-sets the same adapter, so the list redraws from the first page.
		if (result != null) {
			activity.newsBean = result;
			
			activity.listView.setAdapter(activity.adapter);
		}
	}
	
}
