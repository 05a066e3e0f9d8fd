/*
 * Handler for the challenge management screen. Code 101 replaces the container's children with
 * loadingPage7 and shows it, code 98 ends the list's pull-to-refresh, and other codes do nothing.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Handler;
import android.os.Message;

class YuezhanManagerHandler extends Handler {
	
	/** 外部类引用对象 */
	final YuezhanManagerActivity activity;
	
	/** 构造器 */
	YuezhanManagerHandler(YuezhanManagerActivity activity) {
		this.activity = activity;//初始化外部类引用对象
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 101) {
			activity.container.removeAllViews();//删除所有View
			activity.container.addView(activity.loadingPage7);//提供加载等待界面
			if (activity.loadingPage7 != null)
				activity.loadingPage7.show();
		} else if (msg.what == 98) {// 结束刷新
			activity.listView.onRefreshComplete();
		}
	}
}
