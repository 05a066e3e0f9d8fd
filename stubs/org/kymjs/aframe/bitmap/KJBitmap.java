// Stand-in for KJFrame 1.x (org.kymjs.aframe): small working replacement (image display handed on to universal-image-loader); not the vendor's code.
package org.kymjs.aframe.bitmap;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/** Shows a network URL or a local file path in an ImageView; other views are left alone. */
public class KJBitmap {

	private KJBitmap() {
	}

	public static KJBitmap create() {
		return new KJBitmap();
	}

	public void display(View v, String url) {
		display(v, url, null, 0, 0);
	}

	public void display(View v, String url, int w, int h) {
		display(v, url, null, w, h);
	}

	public void display(View v, String url, Bitmap loading, int w, int h) {
		if (!(v instanceof ImageView)) {
			return;
		}
		ImageLoader loader = ImageLoader.getInstance();
		synchronized (KJBitmap.class) {
			if (!loader.isInited()) {
				loader.init(ImageLoaderConfiguration.createDefault(v.getContext().getApplicationContext()));
			}
		}
		DisplayImageOptions.Builder options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true);
		if (loading != null) {
			options.showImageOnLoading(new BitmapDrawable(v.getResources(), loading));
		}
		ImageSize size = w > 0 && h > 0 ? new ImageSize(w, h) : null;
		loader.displayImage(toUri(url), new ImageViewAware((ImageView) v), options.build(), size, null, null);
	}

	/** A bare local path becomes a file:// URI, which is what the loader expects. */
	private static String toUri(String url) {
		if (url != null && url.startsWith("/")) {
			return "file://" + url;
		}
		return url;
	}
}
