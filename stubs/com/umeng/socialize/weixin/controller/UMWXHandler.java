// Stand-in for the Umeng social share SDK 4.x (com.umeng.socialize): records what was shared in memory; not the vendor's code.
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {

	private boolean toCircle;

	public UMWXHandler(Context context, String appId, String appSecret) {
	}

	public UMWXHandler setToCircle(boolean b) {
		toCircle = b;
		return this;
	}

	/** Test hook: whether this handler shares to WeChat Moments. */
	public boolean isToCircle() {
		return toCircle;
	}
}
