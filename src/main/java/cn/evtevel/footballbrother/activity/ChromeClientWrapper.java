/*
 * A WebChromeClient that keeps a reference to the setter that installed it and passes touch-icon
 * callbacks unchanged to the default WebChromeClient behavior.
 */
package cn.evtevel.footballbrother.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ChromeClientWrapper extends WebChromeClient {
	
	final WebChromeClientSetter web;
	
	ChromeClientWrapper(WebChromeClientSetter web) {
		this.web = web;
	}

	@Override
	public void onReceivedTouchIconUrl(WebView webView, String url,
			boolean precomposed) {
		super.onReceivedTouchIconUrl(webView, url, precomposed);
	}

}
