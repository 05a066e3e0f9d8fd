/*
 * Thumbnails are produced by tasks on a pool of two threads and handed back to the UI thread.
 * loadImage first tries the memory cache, tags the view with the path and shows the loading
 * picture, then queues a task. The task waits on pauseLock while work is paused, builds a micro
 * thumbnail, optionally crops it to imageSize, caches it and posts it to the view only if the view
 * still carries that path. Caching only happens after addImageCache has been called, and
 * closeCache ends all work for good.
 */
package cn.evtevel.footballbrother.im.video.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import cn.evtevel.footballbrother.im.widget.RecyclingImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads video thumbnails off the main thread into grid cells, through a memory cache. Loading can
 * be paused (while the grid flings) and stopped early (when the screen goes away).
 */
public class VideoThumbnailLoader {
	private final FragmentActivity activity;
	/**
	 * Two worker threads, so at most two thumbnails are built at once and later tasks wait in the
	 * queue.
	 */
	private final ExecutorService executor = Executors.newFixedThreadPool(2);
	private final Object pauseLock = new Object();
	/**
	 * Zero or less keeps the micro thumbnail at its own size instead of cropping it.
	 */
	private int imageSize;
	private Bitmap loadingBitmap;
	private ImageCache imageCache;
	/**
	 * Read and written only while holding pauseLock, so waiting tasks see each change.
	 */
	private boolean pauseWork;
	/**
	 * Volatile because tasks read it outside the lock, both before waiting and after waking.
	 */
	private volatile boolean exitTasksEarly;

	public VideoThumbnailLoader(FragmentActivity activity, int imageSize) {
		this.activity = activity;
		this.imageSize = imageSize;
	}

	public void setImageSize(int size) {
		imageSize = size;
	}

	public void setLoadingImage(int resId) {
		loadingBitmap = BitmapFactory.decodeResource(activity.getResources(), resId);
	}

	public void addImageCache(FragmentManager fragmentManager, ImageCache.ImageCacheParams params) {
		imageCache = new ImageCache(params);
	}

	/** Shows the cached thumbnail at once, or the loading image until the thumbnail is made. */
	public void loadImage(final String path, final RecyclingImageView imageView) {
		if (path == null) {
			return;
		}
		Bitmap cached = imageCache == null ? null : imageCache.getBitmapFromMemCache(path);
		// The tag records which path this view wants now, and the UI-thread step compares against
		// it when the result arrives.
		imageView.setTag(path);
		if (cached != null) {
			imageView.setImageBitmap(cached);
			return;
		}
		imageView.setImageBitmap(loadingBitmap);
		executor.execute(new Runnable() {
			@Override
			public void run() {
				synchronized (pauseLock) {
					// A loop rather than an if, so a task woken while still paused goes back to
					// waiting; the exit flag ends the wait.
					while (pauseWork && !exitTasksEarly) {
						try {
							pauseLock.wait();
						} catch (InterruptedException e) {
							// An interrupt, such as the one from shutdownNow, drops the task
							// without building anything.
							return;
						}
					}
				}
				if (exitTasksEarly) {
					return;
				}
				Bitmap thumb = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MICRO_KIND);
				if (thumb == null) {
					return;
				}
				if (imageSize > 0) {
					// extractThumbnail scales and centre-crops to an imageSize square.
					thumb = ThumbnailUtils.extractThumbnail(thumb, imageSize, imageSize);
				}
				if (imageCache != null) {
					imageCache.addBitmapToCache(path, thumb);
				}
				final Bitmap bitmap = thumb;
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// If a view tagged "a.mp4" is rebound to "b.mp4" before a's thumbnail is
						// ready, the tag no longer matches, so a's bitmap is cached but not shown.
						if (path.equals(imageView.getTag())) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	public void setPauseWork(boolean pause) {
		synchronized (pauseLock) {
			pauseWork = pause;
			if (!pause) {
				// notifyAll wakes every waiting task, and each one checks pauseWork again.
				pauseLock.notifyAll();
			}
		}
	}

	public void setExitTasksEarly(boolean exit) {
		exitTasksEarly = exit;
		// Unpausing wakes any waiting tasks so they see the exit flag and return.
		setPauseWork(false);
	}

	public void clearCache() {
		if (imageCache != null) {
			imageCache.clearCache();
		}
	}

	public void closeCache() {
		exitTasksEarly = true;
		setPauseWork(false);
		// shutdownNow interrupts running tasks and drops queued ones; any later loadImage call is
		// rejected by the pool.
		executor.shutdownNow();
	}
}
