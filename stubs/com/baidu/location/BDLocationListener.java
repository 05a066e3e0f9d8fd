// Stand-in for the Baidu location SDK (com.baidu.location): delivers one fixed location set by system properties; not the vendor's code.
package com.baidu.location;

public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);
}
