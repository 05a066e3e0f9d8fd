/*
 * WebChromeClient whose only override, onReceivedTouchIconUrl, just calls the superclass, so its
 * behaviour matches the default client.
 */
package cn.evtevel.footballbrother.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class NewsWebChromeClient extends WebChromeClient {
	final NewsWebViewRunnable runnable;

	NewsWebChromeClient(NewsWebViewRunnable runnable) {
		this.runnable = runnable;
	}

	public void onReceivedTouchIconUrl(WebView view, String url,
			boolean precomposed) {
		super.onReceivedTouchIconUrl(view, url, precomposed);
	}
}
