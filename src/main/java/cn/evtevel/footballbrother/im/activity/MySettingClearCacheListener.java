/*
 * Clears the app cache, then shows the new cache size in MySettingActivity's text view and closes
 * the dialog through hideDialog.
 */
package cn.evtevel.footballbrother.im.activity;

import android.view.View;
import android.view.View.OnClickListener;

import cn.evtevel.footballbrother.utils.CacheUtils;

class MySettingClearCacheListener implements OnClickListener {

	/**
	 * 幕后声明外部类成员变量
	 */
	final MySettingActivity activity;

	/**
	 * 仅仅是一个内部类的构造方法为幕后的成员变量赋值
	 */
	MySettingClearCacheListener(MySettingActivity instance) {
		this.activity = instance;
	}

	/**
	 * 真正的清除缓存点击事件 根据需要重写（增强）
	 */
	@Override
	public void onClick(View view) {
		CacheUtils.clearCache(activity.act);
		// If reading the size throws, the trace is printed and the text keeps its previous value,
		// but the dialog is still hidden.
		try {
			activity.cacheText.setText(CacheUtils.getCacheSize(activity.act));
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.hideDialog();
	}
}
