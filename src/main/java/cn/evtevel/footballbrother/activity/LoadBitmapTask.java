/*
 * Downloads an image from a URL on a background thread and shows it in PhotoWatchActivity's
 * imageSwitcher. doInBackground takes the URL as its first parameter and returns the decoded
 * Bitmap or null. onPostExecute runs back on the UI thread and replaces the image only when a
 * bitmap arrived, so a failed download leaves the current picture in place.
 */
package cn.evtevel.footballbrother.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class LoadBitmapTask extends AsyncTask {

	final PhotoWatchActivity activity;
	private Activity context;

	public LoadBitmapTask(PhotoWatchActivity activity, Activity context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return downloadBitmap((String) params[0]);
	}

	@Override
	protected void onCancelled() {

	}

	@Override
	protected void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		showBitmap(bitmap);
	}

	// 显示下载的bitmap
	protected void showBitmap(Bitmap bitmap) {
		if (bitmap != null) {
			BitmapDrawable dr = new BitmapDrawable(bitmap);
			activity.imageSwitcher.setImageDrawable(dr);
		}
	}

	// 下载bitmap
	protected Bitmap downloadBitmap(String... url) {
		Bitmap bitmap = null;
		try {
			// 创建一个url对象
			URL myFileUrl = new URL(url[0]);
			// 设置网络链接超时
			HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
			// Connecting and reading each wait at most 5 seconds (5 * 1000 ms). A timeout throws,
			// and the method then returns null.
			conn.setConnectTimeout(5 * 1000);
			conn.setReadTimeout(5 * 1000);
			InputStream is = conn.getInputStream();
			// 将输入流转换为Bitmap
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
			bitmap = null;
		}
		return bitmap;
	}

	protected void updateProgress(Integer... values) {
	}
}
