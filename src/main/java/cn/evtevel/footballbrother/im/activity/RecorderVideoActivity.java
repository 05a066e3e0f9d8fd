/*
 * Hands video capture to whatever camera app answers ACTION_VIDEO_CAPTURE, then passes that app's
 * content Uri back to this activity's own caller. The capture is started only on a fresh start,
 * and any reply to its request code finishes the activity.
 */
package cn.evtevel.footballbrother.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;

/**
 * Records a new video (at most 10 MB) with the device's camera and returns its content address
 * as "uri"; cancelling returns nothing.
 */
public class RecorderVideoActivity extends FragmentActivity {
	private static final int REQUEST_RECORD = 1;
	/**
	 * The limit is 10 × 1024 × 1024 = 10,485,760 bytes, kept as a long because EXTRA_SIZE_LIMIT is
	 * read as a long.
	 */
	private static final long MAX_SIZE = 10 * 1024 * 1024;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When the activity is re-created, the capture is already running and its result still
		// comes here, so starting it again would open a second recorder.
		if (savedInstanceState != null) {
			return;
		}
		Intent record = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
		record.putExtra(MediaStore.EXTRA_SIZE_LIMIT, MAX_SIZE);
		// A quality of 0 asks the camera app for low-quality video.
		record.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
		// With no app able to record, startActivityForResult would throw
		// ActivityNotFoundException, so a toast is shown and the activity closes instead.
		if (record.resolveActivity(getPackageManager()) == null) {
			Toast.makeText(this, R.string.recorder_unavailable, Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		startActivityForResult(record, REQUEST_RECORD);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_RECORD) {
			// Without a Uri the result stays the default RESULT_CANCELED with no data.
			if (resultCode == RESULT_OK && data != null && data.getData() != null) {
				setResult(RESULT_OK, new Intent().putExtra("uri", data.getData()));
			}
			finish();
		}
	}
}
