/*
 * Handles a decoded thumbnail, which may be null: it stores it in the adapter's bitmaps array at
 * this position, then sets it on the given view.
 */
package cn.evtevel.footballbrother.utils.choiseimgs;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 图片格子的异步加载回调：按位置缓存加载到的缩略图，再显示出来
 */
class PositionImageCallback implements ImageLoadCallback {

	final ImgsAdapter adapter;
	private final int position;

	PositionImageCallback(ImgsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onImageLoaded(ImageView icon, Bitmap bitmap) {
		adapter.bitmaps[position] = bitmap;
		icon.setImageBitmap(bitmap);
	}
}
