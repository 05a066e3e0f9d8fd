/*
 * Completion listener for the video screen that only logs an info line when playback ends. Nothing
 * in the activity changes.
 */
package cn.evtevel.footballbrother.activity;

import android.media.MediaPlayer;
import android.util.Log;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener{
	final VideoActivity activity;

	VideoCompletionListener(VideoActivity activity) {
		this.activity = activity;
	}

	//监听播放是否完成 
		@Override
		public void onCompletion(MediaPlayer mp) {
			Log.i("通知", "完成");
		}
}
