// Stand-in for the old Baidu Navi SDK (com.baidu.navisdk): there is no navigation engine; not the vendor's code.
package com.baidu.navisdk.comapi.mapcontrol;

public class BNMapController {

	private static final BNMapController instance = new BNMapController();

	public static BNMapController getInstance() {
		return instance;
	}

	public void onPause() {
	}

	public void onResume() {
	}
}
