/*
 * Plays a league video by loading the "videourl" extra into a full-screen WebView with JavaScript
 * enabled. The WebView's timers follow the activity's pause and resume, and it is destroyed with
 * the activity. The back key blanks the page before finishing. onLoad and onCreateSuccessedView
 * return null because the layout is set in onCreate.
 */
package cn.evtevel.footballbrother.activity;

import android.annotation.SuppressLint;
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

/**
 * 联赛视频页面
 *
 */
public class LeagueVideoActivity extends BaseActivity{



	private WebView webView;

	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is added, so this comes before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_videoplayer);

		/**
		 * web 加载网页初始化
		 */
		webView = (WebView) findViewById(R.id.webview_video);
		WebSettings webSettings = webView.getSettings();
		// Wide viewport with overview mode lays the page out at its own width and zooms out to fit
		// the screen.
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		// 请求数据
		Intent intent = getIntent();
		String videourl = intent.getStringExtra("videourl");
		 webView.loadUrl(videourl);

		// 设置能够解析Javascript
		webSettings.setJavaScriptEnabled(true);
		webView.setWebViewClient(new LeagueVideoWebViewClient(this));
	}

	@Override
	protected void onDestroy() {
		// The WebView is released here and must not be used after this call.
		webView.destroy();
		super.onDestroy();
	}

	@SuppressLint("NewApi")
	@Override
	protected void onPause() {
		// pauseTimers is process-wide: it pauses layout, parsing and JavaScript timers for every
		// WebView, and onResume resumes them.
		webView.pauseTimers();
		super.onPause();
	}

	@SuppressLint("NewApi")
	@Override
	public void onResume() {
		webView.resumeTimers();
		super.onResume();
	}

	/**
	 * 监听物理返回按钮
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the down event of the back key is handled here; other keys and the up event go to
		// the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			webView.loadData("", "text/html; charset=UTF-8", null);
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public View onCreateSuccessedView() {
		return null;
	}

	@Override
	public ResultState onLoad() {
		return null;
	}

}
