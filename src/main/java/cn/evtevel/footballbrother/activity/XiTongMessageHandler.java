/*
 * Handler for the system-message screen that acts on three message codes: 1 ends pull-to-refresh,
 * 101 shows a failure toast, and 999 puts the loading page back into the content area and starts
 * it again.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 信息处理器
 */
class XiTongMessageHandler extends Handler {
	
	/** 外部类引用对象 */
	final XiTongXiaoXiActivity activity;
	
	/** 构造器 */
	XiTongMessageHandler(XiTongXiaoXiActivity activity) {
		this.activity = activity;//初始化外部类引用对象
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.listView.onRefreshComplete();//刷新表格view
			break;
		case 101:
			Toast.makeText(activity.activity, "操作失败，请重试", Toast.LENGTH_SHORT).show();
			break;
		case 999:
			// Clearing the layout first removes loadingPage if it is already a child, because a
			// view that still has a parent cannot be added again.
			activity.contentLayout.removeAllViews();//删除多余的view
			activity.contentLayout.addView(activity.loadingPage);//加载数据等待
			
			if (activity.loadingPage != null)
				activity.loadingPage.show();//开始执行（刷新）加载数据等待
			break;
		}
	}
}
