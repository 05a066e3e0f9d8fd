// Stand-in for the Baidu location SDK (com.baidu.location): delivers one fixed location set by system properties; not the vendor's code.
package com.baidu.location;

/** Position-reached notifications; the stand-in never fires them. */
public abstract class BDNotifyListener {

	public void onNotify(BDLocation location, float distance) {
	}
}
