/*
 * Lets the user take a photo or pick one from the gallery, then writes the picture to one cache
 * file. That file's path goes to ClipImageActivity for cropping, and the crop's path is returned
 * under photo_path. onActivityResult dispatches on three request codes. A non-OK result from any
 * of them leaves this screen open, so the user can try again.
 */
package cn.evtevel.footballbrother.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks one photo: takes it with the camera or chooses it from the gallery, then crops it
 * (ClipImageActivity). Returns RESULT_OK with the cropped file's path in "photo_path".
 */
public class SelectedPhotoActivity extends Activity implements View.OnClickListener {

	/**
	 * The request codes tell the camera, gallery and crop results apart in onActivityResult.
	 */
	private static final int REQUEST_CAMERA = 1;
	private static final int REQUEST_GALLERY = 2;
	private static final int REQUEST_CROP = 3;
	private File photoFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selected_photo);
		// Uses a fixed file name in the external cache, or in the internal cache when no external
		// cache directory exists. Each new picture overwrites the last one.
		photoFile = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "selected_photo.jpg");
		findViewById(R.id.btn_take_photo).setOnClickListener(this);
		findViewById(R.id.btn_pick_photo).setOnClickListener(this);
		findViewById(R.id.btn_cancel_photo).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_take_photo:
			// No EXTRA_OUTPUT is given, so the camera returns only a small bitmap in the "data"
			// extra, which keep writes to photoFile.
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
			break;
		case R.id.btn_pick_photo:
			startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
					REQUEST_GALLERY);
			break;
		// Any other clicked view, here the cancel button, closes without a result.
		default:
			finish();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == REQUEST_CAMERA && data != null && data.getExtras() != null) {
			try {
				// A missing "data" extra gives a null bitmap, and compress then throws. The catch
				// turns that into a toast, and no crop starts.
				keep((Bitmap) data.getExtras().get("data"));
				crop();
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this, "无法读取该图片", Toast.LENGTH_SHORT).show();
			}
		} else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
			try {
				// Any failure while reading or writing lands in the catch, so the crop only starts
				// after a full copy.
				copy(data.getData());
				crop();
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this, "无法读取该图片", Toast.LENGTH_SHORT).show();
			}
		} else if (requestCode == REQUEST_CROP && data != null) {
			// The crop's path is passed on unchanged; a crop that returns no path gives a null
			// photo_path.
			setResult(RESULT_OK, new Intent().putExtra("photo_path", data.getStringExtra(ClipImageActivity.RESULT_PATH)));
			finish();
		}
	}

	private void crop() {
		// Both sources end in photoFile, so the crop always reads the same path.
		startActivityForResult(new Intent(this, ClipImageActivity.class).putExtra("path", photoFile.getAbsolutePath()),
				REQUEST_CROP);
	}

	/** Keeps the camera's picture in photoFile, so the crop reads it from a plain file. */
	private void keep(Bitmap bitmap) throws Exception {
		OutputStream out = new FileOutputStream(photoFile);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} finally {
			out.close();
		}
	}

	/** Keeps the chosen picture in photoFile, so the crop reads it from a plain file. */
	private void copy(Uri uri) throws Exception {
		InputStream in = getContentResolver().openInputStream(uri);
		OutputStream out = new FileOutputStream(photoFile);
		try {
			byte[] buffer = new byte[8192];
			int n;
			// read returns -1 at end of stream, which ends the loop.
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
		} finally {
			in.close();
			out.close();
		}
	}
}
