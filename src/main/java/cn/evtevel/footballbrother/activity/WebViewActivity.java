/*
 * Shows a competition rule page in a WebView. onLoad asks GameRuleProtocol for the rule URL of the
 * "compeId" extra without using the cache. It reports an error if an exception is thrown and an
 * empty state if no result comes back. onCreateSuccessedView then inflates the layout, loads the
 * URL and installs the chrome client on the UI thread through WebChromeClientSetter.
 */
package cn.evtevel.footballbrother.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.bean.GameRuleUrl;
import cn.evtevel.footballbrother.protocol.GameRuleProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

public class WebViewActivity extends BaseActivity {
	private Intent intent;
	WebView webView;

	private View contentView;
	
	private GameRuleProtocol gameRuleProtocol;
	private GameRuleUrl gameRuleUrl;
	@SuppressLint("NewApi")
	private void initWebView(){
		webView = (WebView) contentView.findViewById(R.id.webview);
		// 滚动条样式
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// Single-column layout reflows the page content to the screen width.
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//网页自适应屏幕
		// Software rendering is set for this WebView only.
		webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		// onLoad has fetched gameRuleUrl by the time the view is created.
		webView.loadUrl(gameRuleUrl.getUrl());
	}

	@Override
	public View onCreateSuccessedView() {
		contentView = ViewUtils.inflate(R.layout.fragment_webview);
		
		initWebView();
		
		installChromeClient();
		
		return contentView;
	}

	/**
	 * Fetches the rule URL for the "compeId" extra, as GameRuleFragment does.
	 */
	@Override
	public ResultState onLoad() {
		try {
			intent = getIntent();
			gameRuleProtocol = new GameRuleProtocol(intent.getStringExtra("compeId"));
			gameRuleUrl = (GameRuleUrl) gameRuleProtocol.getData(Constant.CACHE_TIME_NO);
		} catch (Exception e) {
			e.printStackTrace();
			return ResultState.STATE_ERROR;
		}
		// A null result means the protocol returned nothing, which maps to the empty state;
		// otherwise the load succeeded.
		return gameRuleUrl == null ? ResultState.STATE_EMPTY : ResultState.STATE_SUCCESSED;
	}
	
	private void installChromeClient(){
		// runOnUiThread runs the setter at once when called on the UI thread and otherwise posts
		// it there.
		runOnUiThread(new WebChromeClientSetter(this));
	}
	
	private int stateFlag;
	private int counter;
}
