/*
 * Click listener that opens LoginActivity from the challenge details screen and then closes the
 * shared pop-up dialog through Util.dismissPopDialog.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.utils.Util;

class YuezhanLoginClickListener implements View.OnClickListener {
	
	/** 外部内对象，约战详情活动类对象 */
	final YuezhanDetailsActivity activity;
	
	/** 构造器 */
	YuezhanLoginClickListener(YuezhanDetailsActivity yuezhanDetailsActivity) {
		this.activity = yuezhanDetailsActivity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity, LoginActivity.class);
		activity.startActivity(intent);
		
		// 关闭弹出对话框
		Util.dismissPopDialog();
	}
}
