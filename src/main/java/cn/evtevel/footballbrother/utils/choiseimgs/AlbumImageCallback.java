/*
 * Load callback for one album row: it stores the loaded cover in the adapter's bitmaps at its
 * position, so later getView calls reuse it instead of reloading, and shows it in the given
 * ImageView.
 */
package cn.evtevel.footballbrother.utils.choiseimgs;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 
 *相册中每个图片视图异步加载回调类 *
 * */
class AlbumImageCallback implements ImageLoadCallback {

    final AlbumGridAdapter adapter;
    private final int position;

    AlbumImageCallback(AlbumGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onImageLoaded(ImageView icon, Bitmap bitmap) {
        adapter.bitmaps[position] = bitmap;
        icon.setImageBitmap(bitmap);
    }
}
