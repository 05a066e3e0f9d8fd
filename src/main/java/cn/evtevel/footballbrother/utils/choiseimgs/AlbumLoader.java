/*
 * Finds image files on external storage and decodes smaller copies of them. loadAlbums walks the
 * storage tree depth-first in sorted order and skips folders whose names start with '.'. It adds
 * one FileTraversal for each folder that directly holds .jpg, .jpeg or .png files. loadImage
 * decodes on the shared thread pool and posts the callback to the main looper, so the callback may
 * touch views.
 */
package cn.evtevel.footballbrother.utils.choiseimgs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import cn.evtevel.footballbrother.manager.ThreadPoolHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 本地图片的查找与加载：按文件夹列出存储卡上的图片（每个文件夹一个相册），并在后台解码缩略图
 */
public class AlbumLoader {

	/** 缩略图的最大边长（像素） */
	private static final int THUMB_SIZE = 200;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public AlbumLoader(Context context) {
	}

	/**
	 * 遍历存储卡，返回含有图片的文件夹；没有存储卡时返回null
	 */
	public List<FileTraversal> loadAlbums() {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return null;
		}
		List<FileTraversal> albums = new ArrayList<FileTraversal>();
		traverse(Environment.getExternalStorageDirectory(), albums);
		return albums;
	}

	private void traverse(File dir, List<FileTraversal> albums) {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		Arrays.sort(files);
		FileTraversal album = null;
		for (File file : files) {
			if (file.isDirectory()) {
				if (!file.getName().startsWith(".")) {
					traverse(file, albums);
				}
			} else if (isImage(file.getName())) {
				// The album is created at the first image, so a folder without images gets no
				// entry.
				if (album == null) {
					album = new FileTraversal();
					album.filename = dir.getName();
					albums.add(album);
				}
				album.filecontent.add(file.getAbsolutePath());
			}
		}
	}

	private static boolean isImage(String name) {
		String n = name.toLowerCase();
		return n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png");
	}

	/**
	 * 在后台解码path处图片的缩略图，完成后在主线程回调callback（解码失败时bitmap为null）
	 */
	public void loadImage(final ImageView imageView, final ImageLoadCallback callback, final String path) {
		if (path == null) {
			return;
		}
		ThreadPoolHolder.getThreadPool().execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = decodeThumbnail(path);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						callback.onImageLoaded(imageView, bitmap);
					}
				});
			}
		});
	}

	private static Bitmap decodeThumbnail(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the size, without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// For a 1000×800 image, sample goes 1→2→4 and stops because 1000/8=125 is under 200. That
		// gives a 250×200 decode, with no side below 200.
		while (options.outWidth / (sample * 2) >= THUMB_SIZE && options.outHeight / (sample * 2) >= THUMB_SIZE) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}
}
