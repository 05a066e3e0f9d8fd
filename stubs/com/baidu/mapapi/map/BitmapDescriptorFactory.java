// Stand-in for the Baidu map SDK (com.baidu.mapapi): a plain View and a map model that keeps its markers; renders nothing; not the vendor's code.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {

	public static BitmapDescriptor fromResource(int resId) {
		return new BitmapDescriptor(resId, null);
	}

	public static BitmapDescriptor fromBitmap(Bitmap b) {
		return new BitmapDescriptor(0, b);
	}
}
