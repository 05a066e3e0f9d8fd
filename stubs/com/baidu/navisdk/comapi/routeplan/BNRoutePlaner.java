// Stand-in for the old Baidu Navi SDK (com.baidu.navisdk): there is no navigation engine; not the vendor's code.
package com.baidu.navisdk.comapi.routeplan;

import java.util.Observer;

public class BNRoutePlaner {

	private static final BNRoutePlaner instance = new BNRoutePlaner();

	private Observer observer;

	public static BNRoutePlaner getInstance() {
		return instance;
	}

	public void setObserver(Observer o) {
		observer = o;
	}
}
