/*
 * Opens the social share panel for MyFriendActivity after removing the Renren and Douban platforms
 * from the share controller's configuration, so those two targets are not offered in the panel.
 */
package cn.evtevel.footballbrother.im.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.umeng.socialize.bean.SHARE_MEDIA;

class MyFriendShareClickListener implements OnClickListener {

	/**
	 * 幕后声明外部类成员变量
	 */
	final MyFriendActivity activity;

	/**
	 * 仅仅是一个内部类的构造方法为幕后的成员变量赋值
	 */
	MyFriendShareClickListener(MyFriendActivity instance) {
		this.activity = instance;
	}

	/**
	 * 真正的分享点击事件 根据需要重写（增强）
	 */
	@Override
	public void onClick(View view) {
		activity.shareController.getConfig().removePlatform(SHARE_MEDIA.RENREN,
				SHARE_MEDIA.DOUBAN);
		// 弹出分享面板
		activity.shareController.openShare(activity, false);
	}
}
