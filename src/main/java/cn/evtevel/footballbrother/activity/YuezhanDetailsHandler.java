/*
 * Handles the codes that YuezhanBattleThread sends for the challenge details screen. For 100, 101
 * and 102 it first dismisses the progress dialog; 100 then shows a long confirmation toast, while
 * 101 and 102 show the same short retry toast. Other codes are ignored.
 */
package cn.evtevel.footballbrother.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class YuezhanDetailsHandler extends Handler {
	
	/** 约战详情活动对象 */
	final YuezhanDetailsActivity activity;
	
	/** 构造器 */
	YuezhanDetailsHandler(YuezhanDetailsActivity activity) {
		this.activity = activity;//初始化约战详情外部类引用对象
	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		case 100:
			activity.progressDialog.dismiss();
			
			Toast.makeText(activity, "应约请求已发送,等待对方回应！", Toast.LENGTH_LONG).show();
			
			break;
		case 101:
			activity.progressDialog.dismiss();
			
			Toast.makeText(activity, "应约请求发送失败，请重试", Toast.LENGTH_SHORT).show();
			break;
		case 102:
			activity.progressDialog.dismiss();
			
			Toast.makeText(activity, "应约请求发送失败，请重试", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
