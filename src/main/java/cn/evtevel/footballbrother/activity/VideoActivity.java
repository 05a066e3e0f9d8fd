/*
 * Plays the video at the "videourl" intent extra in a VideoView with standard media controls. The
 * view is built in onCreateSuccessedView instead of onCreate, and onLoad reports success without
 * fetching anything. Completion and error events go to VideoCompletionListener and
 * VideoErrorListener, which both receive this activity.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

public class VideoActivity extends BaseActivity{
	
	VideoView videoView;
	View contentView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
	}
	@Override
	public View onCreateSuccessedView() {
		
		contentView = ViewUtils.inflate(R.layout.videoplay);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		videoView = (VideoView)contentView.findViewById(R.id.video_view);
		
		//获得上个页面的intent，获取传递来的数据
		Intent intent = getIntent();	
		String bundleVideoUrl = intent.getStringExtra("videourl");
		// The extra must be present, because the string is parsed without a check.
		Uri videoUri = Uri.parse(bundleVideoUrl);
		videoView.setVideoURI(videoUri);
		
		// The MediaController supplies play, pause and seek controls bound to this VideoView.
		MediaController mController = new MediaController(this);
		videoView.setMediaController(mController);
		
		videoView.setOnCompletionListener(new VideoCompletionListener(this));
		
		videoView.setOnErrorListener(new VideoErrorListener(this));
		return contentView;
	}
	
	
	@Override
	public ResultState onLoad() {
		
		return ResultState.STATE_SUCCESSED;
	}
	
}
