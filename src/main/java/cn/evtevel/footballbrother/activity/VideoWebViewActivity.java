/*
 * Shows the web page at the "videourl" extra in a WebView, full screen and without a title bar.
 * JavaScript is enabled, and the wide viewport and overview mode settings make the page fit the
 * screen width. The WebView follows the activity lifecycle: its timers pause in onPause and resume
 * in onResume, and the view is destroyed in onDestroy. Pressing back replaces the page with empty
 * content before the activity finishes.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

public class VideoWebViewActivity extends BaseActivity {

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature has to run before any content is set, which is why it comes ahead
		// of both super.onCreate and setContentView.
		super.onCreate(savedInstanceState);
		// 全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.video_web);
		webView = (WebView) findViewById(R.id.videoplay_webview);
		WebSettings setting = webView.getSettings();
		// 优先使用宽
		setting.setUseWideViewPort(true);
		// 优先概览
		setting.setLoadWithOverviewMode(true);
		
		Intent intent = getIntent();
		String url = intent.getStringExtra("videourl");
			// 加载url
		webView.loadUrl(url);	
		// 设置可用javascript
		setting.setJavaScriptEnabled(true);

		webView.setWebViewClient(new VideoWebViewClient2(this));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK ) {
			// Loads an empty document in place of the current page before finishing; the key is
			// consumed, so the default back handling does not also run.
			webView.loadDataWithBaseURL(null, null, "text/html", "utf-8", null);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public View onCreateSuccessedView() {

		return null;
	}

	@Override
	public ResultState onLoad() {

		return null;
	}

	@Override
	protected void onPause() {
		// pauseTimers applies to every WebView in the process, not just this one, which is why it
		// is paired with resumeTimers in onResume.
		webView.pauseTimers();
		super.onPause();
	}

	@Override
	public void onResume() {
		webView.resumeTimers();
		super.onResume();
	}

	// 在destory方法中销毁web
	@Override
	protected void onDestroy() {
		// The WebView is destroyed before the superclass tears the activity down.
		webView.destroy();
		super.onDestroy();
	}
}
