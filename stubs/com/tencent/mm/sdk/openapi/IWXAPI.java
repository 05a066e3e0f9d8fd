// Stand-in for the WeChat SDK API handle (com.tencent.mm.sdk.openapi.IWXAPI): billing stand-in, nothing pays; not the vendor's code.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
}
