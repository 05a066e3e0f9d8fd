/*
 * Shows a video page full screen in a WebView, loading the web address passed in the starting
 * Intent under the extra "watchvideo". The WebView is set up once in onCreate. Its timers are
 * paused and resumed with the activity lifecycle, and the WebView is destroyed when the activity
 * ends.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

public class RealTimeVideoActivity extends BaseActivity {
	
	private WebView webView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title-bar and fullscreen requests must come before setContentView, because window
		// features cannot be requested once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,   	   
				 WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_realtimevideo);
		
		webView=(WebView) findViewById(R.id.wv_realtimevideo);
		WebSettings settings = webView.getSettings();
		// 设置wenView适应手机屏幕
		settings.setUseWideViewPort(true);
		// 设置是否与显示视图以使它适合这个WebView (这通常与'useWideViewPort')
		settings.setLoadWithOverviewMode(true);
		Intent intent=getIntent();
		// If the extra is absent, url is null and that null is passed straight to loadUrl.
		String url =intent.getStringExtra("watchvideo");
		webView.loadUrl(url);
		settings.setJavaScriptEnabled(true);
		webView.setWebViewClient(new VideoWebViewClient(this));
		
		
	}
	@Override
	public ResultState onLoad() {
		return null;
	}

	@Override
	public View onCreateSuccessedView() {
		return null;
	}
	
	@Override
		public void onResume() {
			// WebView.resumeTimers and pauseTimers act on the timers of every WebView in the
			// process, not only this one.
			webView.resumeTimers();
			super.onResume();
		}

	@Override
		protected void onPause() {
			webView.pauseTimers();
			super.onPause();
		}

	@Override
		protected void onDestroy() {
			 // Destroying the WebView before super.onDestroy releases its resources while the
			 // activity is still alive.
			 webView.destroy();
			 super.onDestroy();
		}
	
}
