/*
 * Logs a playback error for the video screen and returns false. The MediaPlayer then treats the
 * error as unhandled and calls its completion listener.
 */
package cn.evtevel.footballbrother.activity;

import android.media.MediaPlayer;
import android.util.Log;

class VideoErrorListener implements MediaPlayer.OnErrorListener{
	final VideoActivity activity;

	VideoErrorListener(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Log.i("通知", "播放中出现错误");
		return false;
	}
}
