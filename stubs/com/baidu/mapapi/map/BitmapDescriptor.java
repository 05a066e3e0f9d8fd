// Stand-in for the Baidu map SDK (com.baidu.mapapi): a plain View and a map model that keeps its markers; renders nothing; not the vendor's code.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/** Either a drawable resource id or a bitmap; nothing is decoded. */
public class BitmapDescriptor {

	private final int resourceId;
	private final Bitmap bitmap;

	BitmapDescriptor(int resourceId, Bitmap bitmap) {
		this.resourceId = resourceId;
		this.bitmap = bitmap;
	}

	/** Test hook: the resource id given to fromResource, or 0. */
	public int getResourceId() {
		return resourceId;
	}

	/** Test hook: the bitmap given to fromBitmap, or null. */
	public Bitmap getBitmap() {
		return bitmap;
	}
}
