// Stand-in for the WeChat SDK API handle (com.tencent.mm.sdk.openapi.IWXAPI): billing stand-in, nothing pays; not the vendor's code.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

	boolean registerApp(String appId);

	/** Hands the request to the WeChat app; the stand-in keeps it and no payment follows. */
	boolean sendReq(BaseReq req);
}
