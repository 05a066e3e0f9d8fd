// Stand-in for the WeChat SDK request base (com.tencent.mm.sdk.modelbase.BaseReq): billing stand-in, nothing pays; not the vendor's code.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
	public String transaction;
}
