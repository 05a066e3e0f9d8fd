// Stand-in for the Baidu map SDK (com.baidu.mapapi): a plain View and a map model that keeps its markers; renders nothing; not the vendor's code.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	/** Nothing to initialise: there is no native engine. */
	public static void initialize(Context context) {
	}
}
