/*
 * Converts between image files, Bitmaps and Base64 text. Two methods JPEG-compress a decoded
 * Bitmap in memory and Base64-encode the bytes, one encodes a file's raw bytes without decoding
 * them, and one decodes Base64 back into a Bitmap and writes it out as a JPEG file. Failures are
 * printed and become a null or empty result, or an early return, rather than an exception. Only
 * compressFileToBase64 shows a Toast, which is why it alone takes a Context.
 */
package cn.evtevel.footballbrother.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具类
 * 
 */
public class ImageUtils {

	/**
	 * 通过图片文件的路径，解码压缩成Bitmap，返回Base64编码字符串
	 */
	public static String compressFileToBase64(Context context, String path, int quality) {
		Bitmap bitmap = null;

		// A null or empty path skips decoding, so bitmap stays null and the Toast branch below
		// reports it.
		if ((path != null) && (path.length() > 0)) {
			bitmap = decodeBitmapSafely(path);
		}

		// A file that BitmapFactory cannot decode also lands here, not just a missing one.
		if (bitmap == null) {
			Toast.makeText(context, "未找到图片文件", Toast.LENGTH_SHORT).show();
			return null;
		}

		String base64 = null;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// quality goes straight to Bitmap.compress, which takes 0 (smallest) to 100 (best).
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
		// The bytes are read out before the stream is closed; closing a ByteArrayOutputStream
		// leaves its buffer readable anyway.
		byte[] data = bos.toByteArray();

		try {
			bos.flush();
			bos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		base64 = new String(Base64Codec.encode(data));

		return base64;
	}

	/**
	 * 将Bitmap压缩转换成Base64的编码字符串
	 * 
	 * @param quality
	 *            压缩比率
	 */
	public static String bitmapToBase64(Bitmap bitmap, int quality) {
		String result = null;
		ByteArrayOutputStream baos = null;

		try {
			// A null bitmap skips all work and the method returns null.
			if (bitmap != null) {
				baos = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
				baos.flush();
				baos.close();

				result = Base64Codec.encode(baos.toByteArray());
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (baos != null) {
				try {
					baos.flush();
					baos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}
		return result;
	}

	/**
	 * 读取文件到流中并返回Base64格式编码的字符串
	 */
	public static String readFileAsBase64(String path) {
		// Starts empty rather than null, so a missing or unreadable file yields an empty string.
		String base64Str = "";
		FileInputStream is = null;
		try {
			is = new FileInputStream(path);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			while (true) {
				// read returns -1 at end of file; the file is copied in 1 KB chunks and the whole
				// content is buffered in memory before encoding.
				int length = is.read(buffer);
				if (length < 0)
					break;
				bos.write(buffer, 0, length);
			}

			byte[] data = bos.toByteArray();
			base64Str = new String(Base64Codec.encode(data));
			is.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			// Runs on both the normal and the exception path, so the stream is released even when
			// opening or reading throws.
			IoUtils.closeQuietly(is);
		}

		return base64Str;
	}

	/**
	 * 保存Base64编码字符串为图片 格式是JPG
	 * 
	 * @param base64Data
	 *            要保存的字符串
	 * @param path
	 *            文件保存路径
	 * @param name
	 *            未使用
	 */
	public static void saveBase64AsJpeg(String base64Data, String path,
			String name) {
		FileOutputStream fos = null;
		byte[] bytes = Base64Codec.decode(base64Data);
		// Bytes that are not a decodable image give a null Bitmap, and the method returns without
		// creating a file.
		Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		if (bitmap == null) {
			return;
		}

		File f = new File(path);
		try {
			// FileOutputStream creates or truncates the file at path; if it cannot be opened, the
			// method returns without writing.
			fos = new FileOutputStream(f);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		// Quality is fixed at 100; the stream is closed whether or not compression succeeds, and
		// flushed only on success.
		if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
			try {
				fos.flush();
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			try {
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns null both when decodeFile cannot decode the file and when it throws, so callers
	 * check a single failure value.
	 */
	private static Bitmap decodeBitmapSafely(String filename) {

		Bitmap bitmap = null;
		try {
			bitmap = BitmapFactory.decodeFile(filename);
			return bitmap;
		} catch (Exception e) {
		}
		return bitmap;
	}

}
