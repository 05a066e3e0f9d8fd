/*
 * Helpers that move images between Bitmap, JPEG/PNG bytes, Base64 text, views, files and HTTP
 * responses. compressBitmap and loadBitmapFromFile share one path. Each first reads only the image
 * bounds, then picks an integer sample size that brings a landscape width near 480 or a portrait
 * height near 800. Each then decodes again at that size and hands the bitmap to compressToLimit.
 * compressToLimit re-encodes as JPEG at falling quality until the size in whole kilobytes is at
 * most 100, and decodes the result. decodeBase64, downloadBitmap and fetchBitmap print the
 * exceptions they catch and return null instead of throwing.
 */
package cn.evtevel.footballbrother.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Bitmap工具类
 */
public class BitmapUtils {

	/**
	 * 压缩Bitmap
	 * 
	 * @param bitmap
	 *            原图Bitmap
	 * @return 压缩后的Bitmap
	 */
	public static Bitmap compressBitmap(Bitmap bitmap) {

		// 质量压缩方法-100表示不压缩
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int options = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
		// 判断压缩后图片是否大于1024kb,大于则再压缩一次

		if (baos.toByteArray().length / 1024 > 1024) {
			// 重置baos即清空baos
			baos.reset();
			// 这里压缩50%，把压缩后的数据存放到baos中
			bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);

		}

		// The bounds pass below consumes this stream, so the full decode later wraps the same
		// bytes in a new stream.
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());

		// 尺寸压缩;
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		// 只读取图片尺寸
		newOpts.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(isBm, null, newOpts);
		
		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;
		float hh = 800f;// 目标高度
		float ww = 480f;// 目标宽度
		int be = 1;// be=1表示不缩放
		// For example, a 1920x1080 image gives be = 1920 / 480 = 4, and a 1080x2400 one gives 2400
		// / 800 = 3. A square image matches neither branch and keeps 1.
		if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
			be = (int) (newOpts.outWidth / ww);
		} else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
			be = (int) (newOpts.outHeight / hh);
		}
		if (be <= 0)
			be = 1;
		newOpts.inSampleSize = be;// 设置缩放比例
		// 重新入读图片，读取缩放后的图片
		bitmap = BitmapFactory.decodeStream(
				new ByteArrayInputStream(baos.toByteArray()), null, newOpts);
		bitmap = compressToLimit(bitmap);
		return bitmap;

	}

	/**
	 * 截取View为Bitmap
	 * 
	 * @param view
	 * @return Bitmap 截取的位图
	 */
	public static Bitmap captureView(View view) {
		Bitmap bitmap = null;
		view.destroyDrawingCache();
		// Replaces the view's layout params with WRAP_CONTENT and measures with UNSPECIFIED specs,
		// so the view sizes to its content. Laying it out at that measured size gives the drawing
		// cache its dimensions.
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)); 
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)); 
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight()); 
		view.setDrawingCacheEnabled(true);

		bitmap = view.getDrawingCache(true);
		return bitmap;
	}

	/**
	 * Base64解码为Bitmap
	 * 
	 * @param baseStr
	 *            Base64字符串
	 * @return
	 */
	public static Bitmap decodeBase64(String baseStr) {
		Bitmap bitmap = null;
		try {
			// Uses the platform Base64 decoder, not Base64Codec. Malformed input throws inside the
			// try, so the method returns null, as it also does when the bytes are not an image.
			byte[] b = Base64.decode(baseStr, Base64.DEFAULT);
			bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return bitmap;

	}

	/**
	 * bitmap转Base64字符串
	 * 
	 * @param bitmap
	 *            位图
	 * @param quality
	 *            压缩质量
	 * @return Base64字符串
	 */
	public static String bitmapToBase64(Bitmap bitmap, int quality) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument does not change the output.
		bitmap.compress(Bitmap.CompressFormat.PNG, quality, baos);
		return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);

	}

	/**
	 * 返回质量压缩图片
	 * 
	 * @param bitmap
	 * @return Bitmap
	 */
	private static Bitmap compressToLimit(Bitmap bitmap) {
		// 质量压缩方法-100表示不压缩
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int options = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
		// 循环判断如果压缩后图片是否大于100kb,大于继续压缩

		while (baos.toByteArray().length / 1024 > 100) {
			// 重置baos即清空baos
			baos.reset();
			// 按当前质量压缩，把压缩后的数据存放到baos中
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
			options -= 10;

		}

		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());

		// Decoding the final JPEG bytes gives a bitmap at the same dimensions with the reduced
		// quality.
		return BitmapFactory.decodeStream(isBm, null, null);

	}

	/**
	 * 下载图片
	 * 
	 * @param url
	 * @return
	 */
	public static Bitmap downloadBitmap(String url) {

		URL CURL = null;
		try {
			CURL = new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
			// A malformed URL returns null before any connection is made.
			return null;
		}
		HttpURLConnection conn = null;
		InputStream is = null;
		Bitmap mBitmap = null;
		try {
			conn = (HttpURLConnection) CURL.openConnection();
			conn.setDoInput(true);
			conn.connect();
			is = conn.getInputStream();
			mBitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs on success and on failure, so the stream and connection are released even when
			// reading throws an IOException.
			IoUtils.closeQuietly(is);
			if (conn != null) {
				conn.disconnect();
			}
		}
		return mBitmap;
	}
	
	/***
	 * 获取网络图片
	 * @param url
	 * @return
	 */
	public static Bitmap fetchBitmap(String url){
		//加载http请求
        HttpGet get=new HttpGet(url);
        //初始化
        HttpClient client=new DefaultHttpClient();
        HttpResponse response=null;
        Bitmap bitmap=null;
        try {
        	//执行请求
            response=client.execute(get);
            //得到返回的实体
            HttpEntity entity=response.getEntity();
            //得到网络返回过来的流
            InputStream inputStream=entity.getContent();
            // Any response body is decoded; one that is not an image gives a null bitmap.
            bitmap=BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Shutting down the connection manager in finally releases the client's connections
            // whether or not the request succeeded.
            client.getConnectionManager().shutdown();
        }
        //返回图片
        return bitmap;
	}
	
	/***
	 * 加载本地图片
	 * @param filePath
	 * @return
	 */
	public static Bitmap loadBitmapFromFile(String filePath){
		// 尺寸压缩;
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		// 只读取图片尺寸
		newOpts.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, this call returns no bitmap and only fills outWidth and
		// outHeight. An unreadable file makes the second decode return null, which is returned
		// directly.
		Bitmap bitmap = BitmapFactory.decodeFile(filePath, newOpts);

		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;
		float hh = 800f;// 目标高度
		float ww = 480f;// 目标宽度
		int be = 1;// be=1表示不缩放
		if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
			be = (int) (newOpts.outWidth / ww);
		} else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
			be = (int) (newOpts.outHeight / hh);
		}
		if (be <= 0)
			be = 1;
		newOpts.inSampleSize = be;// 设置缩放比例
		// 重新入读图片，读取缩放后的图片
		bitmap = BitmapFactory.decodeFile(filePath, newOpts);
		if (bitmap == null)
			return null;
		bitmap=compressToLimit(bitmap);
		return bitmap;
	}

}
