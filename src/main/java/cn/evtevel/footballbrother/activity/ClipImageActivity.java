/*
 * Lets the user crop a local image and returns the cropped result as a file path. A caller starts
 * it with startActivity, passing the image path; onCreate decodes that file at full size, turns it
 * by its EXIF orientation and hands it to ClipImageLayout. Pressing OK clips the image, writes it
 * to external storage and puts the saved path under RESULT_PATH with RESULT_OK. Any click ends the
 * screen; without a saved file the caller gets the default canceled result.
 */
package cn.evtevel.footballbrother.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.view.ClipImageLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ClipImageActivity extends Activity implements View.OnClickListener
{
	/**
	 * Key the caller reads from the result intent to get the cropped file's path.
	 */
	public static final String RESULT_PATH = "crop_image";
	/**
	 * 图片缓存的路径名字
	 */
	private static final String TEMP_FILE_NAME = "clip_temp.jpg";
	/**
	 * 传入的参数标签
	 */
	private final static String EXTRA_PATH = "path";
	/**
	 * 图片截取框
	 */
	private ClipImageLayout clipLayout = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_clip);
		clipLayout = (ClipImageLayout) findViewById(R.id.clip_image_layout);
		String path = getIntent().getStringExtra(EXTRA_PATH);
		//获取原图的旋转角度
		int exifRotation = getExifRotation(path);
		Bitmap bmp = loadBitmap(path);

		if (bmp != null)
		{
			// An angle of 0 means no turn is needed, so the decoded bitmap is shown as is.
			if (exifRotation == 0)
			{
				clipLayout.setImageBitmap(bmp);
			}
			else
			{
				clipLayout.setImageBitmap(rotateBitmap(exifRotation, bmp));
			}
		}
		else
		{
			// finish does not return from onCreate, so the click listeners below are still
			// attached.
			finish();
		}
		findViewById(R.id.id_clip_topbar_ok).setOnClickListener(this);
		findViewById(R.id.id_clip_topbar_cancel).setOnClickListener(this);
	}

	/**
	 * 通过path解析照片并加载bitmap
	 * @param path 图片在本地的路径
	 * @return 解码后的图片，失败时为null
	 */
	private Bitmap loadBitmap(String path)
	{
		Bitmap bitmap = null;
		// A null path returns null, which makes onCreate close the screen.
		if (path != null)
		{
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 1;//图片实际大小，不缩放
			options.inJustDecodeBounds = false;//完整解码图片，而不只是读取尺寸
			options.inPurgeable = true;//当物理内存不足时,系统可以清理这个图片数据
			options.inInputShareable = true;// 当系统清理图片数据后，如果你需要用的时候，系统会重新解码图片
			options.inDither = false;
			options.inPurgeable = true;
			// RGB_565 uses 2 bytes per pixel and drops alpha; a 4000 x 3000 photo takes 24,000,000
			// bytes instead of 48,000,000 with ARGB_8888.
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			FileInputStream is = null;
			try
			{
				is = new FileInputStream(path);
				// decodeStream returns null if the file is not a decodable image; an unopenable
				// file throws FileNotFoundException, an IOException caught below, leaving bitmap
				// null.
				bitmap = BitmapFactory.decodeStream(is, null, options);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			finally
			{
				if (is != null)
				{
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return bitmap;
	}

	/**
	 * 图片旋转
	 * @param angle 旋转角度
	 * @param bitmap 原图
	 * @return 旋转后的新图片
	 */
	private Bitmap rotateBitmap(int angle, Bitmap bitmap)
	{
		//旋转图片 动作    
		Matrix matrix = new Matrix();
		// A 90 or 270 degree turn swaps the sides, so a 4000 x 3000 image becomes 3000 x 4000.
		matrix.postRotate(angle);
		// 创建新的图片    
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
				bitmap.getWidth(), bitmap.getHeight(), matrix, false);
		return resizedBitmap;

	}
	
	/**
	 * 保存截取后的图片
	 * @param bitmap 图片
	 * @param filePath 保存路径
	 */
	private void saveBitmap(Bitmap bitmap, String filePath) {
		File file = new File(filePath);
		// Deleting first means the file is created anew, so a later existence check only sees the
		// file this call wrote.
		if (file.exists()) {
			//如果已存在先删除
			file.delete();
		}
		FileOutputStream fos = null;
		try {
			file.createNewFile();
			fos = new FileOutputStream(file);
			// PNG is lossless, so the quality value of 100 is ignored. A write failure is logged
			// and the partial file is removed.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
		} catch (IOException e) {
			e.printStackTrace();
			file.delete();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				} 
			}
		}
	}
	
	
	/**
	 * 获取图片文件的本来的旋转角度
	 * @param path 图片路径
	 * @return 图片旋转的角度
	 */
	private int getExifRotation(String path) {
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
			// Orientations other than the four rotations, such as mirrored ones, fall through and
			// return 0, like a failed read.
			switch (orientation) {
			case ExifInterface.ORIENTATION_NORMAL:
				return 0;
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	
	
	
	/**
	 * Puts the image path under EXTRA_PATH and starts this screen for a result with the given
	 * request code.
	 */
	public static void startActivity(Activity activity, String path,int requesCode)
	{
		Intent intent = new Intent(activity, ClipImageActivity.class);
		intent.putExtra(EXTRA_PATH, path);
		activity.startActivityForResult(intent, requesCode);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.id_clip_topbar_ok:
				// clip returns the part of the image inside the crop frame.
				Bitmap bm = clipLayout.clip();
				String savedPath = Environment.getExternalStorageDirectory() + "/" + TEMP_FILE_NAME;
				saveBitmap(bm, savedPath);
				// The result is set only if the file exists after saving; a failed write deletes
				// it, so the caller sees no result.
				if (new File(savedPath).exists())
				{
					Intent intent = new Intent();
					intent.putExtra(RESULT_PATH, savedPath);
					setResult(Activity.RESULT_OK, intent);
				}
				break;
		}
		// Runs for every click, so cancel and OK both close the screen.
		finish();
	}
}
