// Stand-in for the Umeng social share SDK 4.x (com.umeng.socialize): records what was shared in memory; not the vendor's code.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	TENCENT, SINA, SMS, EMAIL, RENREN, DOUBAN
}
