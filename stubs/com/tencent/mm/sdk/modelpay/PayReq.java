// Stand-in for the WeChat SDK pay request (com.tencent.mm.sdk.modelpay.PayReq): billing stand-in, nothing pays; not the vendor's code.
package com.tencent.mm.sdk.modelpay;

public class PayReq {
}
