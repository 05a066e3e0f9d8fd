package cn.evtevel.footballbrother.im.video.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/** A memory cache of thumbnails, sized as a share of the memory the app may use. */
public class ImageCache {
	private final LruCache<String, Bitmap> memoryCache;

	public ImageCache(ImageCacheParams params) {
		int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024);
		int sizeKb = Math.max(1024, Math.round(maxKb * params.memCacheSizePercent));
		memoryCache = new LruCache<String, Bitmap>(sizeKb) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				return Math.max(1, bitmap.getRowBytes() * bitmap.getHeight() / 1024);
			}
		};
	}

	public Bitmap getBitmapFromMemCache(String key) {
		return memoryCache.get(key);
	}

	public void addBitmapToCache(String key, Bitmap bitmap) {
		if (key != null && bitmap != null) {
			memoryCache.put(key, bitmap);
		}
	}

	public void clearCache() {
		memoryCache.evictAll();
	}

	/** How the cache is sized. */
	public static class ImageCacheParams {
		float memCacheSizePercent = 0.1f;

		/** The share (0.01 to 0.8) of the app's memory the cache may take. */
		public void setMemCacheSizePercent(float percent) {
			if (percent < 0.01f || percent > 0.8f) {
				throw new IllegalArgumentException("setMemCacheSizePercent - percent must be between 0.01 and 0.8");
			}
			memCacheSizePercent = percent;
		}
	}
}
