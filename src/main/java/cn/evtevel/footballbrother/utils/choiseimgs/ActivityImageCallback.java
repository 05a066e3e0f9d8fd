/*
 * Image-load callback that ImgsActivity uses for its selected-photo thumbnails: it puts the loaded
 * Bitmap into the target ImageView without caching it anywhere.
 */
package cn.evtevel.footballbrother.utils.choiseimgs;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 显示图片Acitivity中预览图的异步加载回调监听类
 * 
 */
class ActivityImageCallback implements ImageLoadCallback {

    final ImgsActivity activity;

    ActivityImageCallback(ImgsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageLoaded(ImageView icon, Bitmap bitmap) {
        icon.setImageBitmap(bitmap);
    }
}
