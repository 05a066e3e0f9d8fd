// Stand-in for the WeChat SDK factory (com.tencent.mm.sdk.openapi.WXAPIFactory): billing stand-in, nothing pays; not the vendor's code.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {

	private static final List<BaseReq> sent = new ArrayList<BaseReq>();

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				return true;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				synchronized (sent) {
					sent.add(req);
				}
				return true;
			}
		};
	}

	/** Test hook: every request handed to sendReq, oldest first. */
	public static List<BaseReq> sentRequests() {
		synchronized (sent) {
			return new ArrayList<BaseReq>(sent);
		}
	}
}
