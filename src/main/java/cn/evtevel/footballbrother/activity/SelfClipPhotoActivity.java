/*
 * Opens straight into a two-item dialog. The camera writes a full-size picture to a fixed file on
 * external storage. The gallery returns a URI, which pathOf turns into a file path. Either path
 * goes to ClipImageActivity, and the crop's path is returned as photo_path. A non-OK result, a
 * cancelled dialog or a gallery URI without a file path finishes this screen with no result.
 */
package cn.evtevel.footballbrother.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * 选取一张照片（拍照或从相册选择），再用ClipImageActivity裁剪；裁剪后的文件路径以"photo_path"返回
 */
public class SelfClipPhotoActivity extends Activity {

	private static final int REQUEST_CAMERA = 1;
	private static final int REQUEST_GALLERY = 2;
	private static final int REQUEST_CLIP = 3;
	private static final String CAMERA_FILE_NAME = "self_clip_photo.jpg";

	private File cameraFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fixed name in the external storage root; each capture overwrites it.
		cameraFile = new File(Environment.getExternalStorageDirectory(), CAMERA_FILE_NAME);
		new AlertDialog.Builder(this).setTitle("选择照片")
				.setItems(new String[] { "拍照", "从相册选择" }, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which == 0) {
							Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
							// EXTRA_OUTPUT makes the camera write the full picture to cameraFile.
							// The camera result is therefore read from that path, not from the
							// returned intent.
							camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
							startActivityForResult(camera, REQUEST_CAMERA);
						} else {
							Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
							gallery.setType("image/*");
							startActivityForResult(gallery, REQUEST_GALLERY);
						}
					}
				}).setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						finish();
					}
				}).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelling the camera, the gallery or the crop ends this screen at once instead of
		// returning to the dialog.
		if (resultCode != RESULT_OK) {
			finish();
			return;
		}
		switch (requestCode) {
		case REQUEST_CAMERA:
			ClipImageActivity.startActivity(this, cameraFile.getAbsolutePath(), REQUEST_CLIP);
			break;
		case REQUEST_GALLERY:
			// A null intent, or a URI that resolves to no path, finishes quietly instead of
			// cropping.
			String path = data == null ? null : pathOf(data.getData());
			if (path == null) {
				finish();
			} else {
				ClipImageActivity.startActivity(this, path, REQUEST_CLIP);
			}
			break;
		case REQUEST_CLIP:
			Intent result = new Intent();
			result.putExtra("photo_path", data.getStringExtra(ClipImageActivity.RESULT_PATH));
			setResult(RESULT_OK, result);
			finish();
			break;
		}
	}

	/** The file behind a picked picture: a file:// URI directly, a content:// URI through its data column. */
	private String pathOf(Uri uri) {
		if (uri == null) {
			return null;
		}
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		// Asks only for the DATA column, so index 0 below is that column.
		Cursor cursor = getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor == null) {
			return null;
		}
		try {
			// An empty cursor gives null, which onActivityResult treats like a failed pick.
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			// Closed in finally, so the cursor is released whether or not a row was found.
			cursor.close();
		}
	}
}
