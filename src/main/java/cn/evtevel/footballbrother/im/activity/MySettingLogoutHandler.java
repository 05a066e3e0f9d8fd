/*
 * Logs the outcome of the logout report to the feedback backend, chosen by message code. Only code
 * 99 changes state, by setting the stored "UserId" entry to an empty string; 101 and 102 only log,
 * and other codes do nothing.
 */
package cn.evtevel.footballbrother.im.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.evtevel.footballbrother.base.LocalUserInfo;

class MySettingLogoutHandler extends Handler {

	/**
	 * 幕后声明外部类成员变量
	 */
	final MySettingActivity activity;

	/**
	 * 仅仅是一个内部类的构造方法为幕后的成员变量赋值
	 */
	MySettingLogoutHandler(MySettingActivity instance) {
		this.activity = instance;
	}

	/**
	 * 真正的消息处理 根据需要重写（增强）
	 */
	@Override
	public void handleMessage(Message msg) {
		
		switch (msg.what) {
		case 99:
			Log.i("MySetting", "退出反馈后台成功");
			LocalUserInfo.getInstance().setUserInfo("UserId", "");
			break;
		case 101:
			Log.i("MySetting", "退出反馈后台失败，请重试");
			break;
		case 102:
			Log.i("MySetting", "退出反馈后台参数错误，请重试");
			break;

		default:
			break;
		}
	}
}
