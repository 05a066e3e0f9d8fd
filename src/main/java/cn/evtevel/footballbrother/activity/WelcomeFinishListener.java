/*
 * Click listener that closes the welcome content activity by calling finish on it.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

class WelcomeFinishListener implements View.OnClickListener {
	
	/** 外部类引用 */
	final WelcomeContentActivity activity;
	
	/**
	 * 构造器
	 * @param activity 外部类引用
	 */
	WelcomeFinishListener(WelcomeContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
