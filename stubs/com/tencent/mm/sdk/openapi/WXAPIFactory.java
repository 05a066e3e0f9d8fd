// Stand-in for the WeChat SDK factory (com.tencent.mm.sdk.openapi.WXAPIFactory): billing stand-in, nothing pays; not the vendor's code.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
		};
	}
}
