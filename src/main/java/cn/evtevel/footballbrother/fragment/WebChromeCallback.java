/*
 * Chrome client for the play-day web view; its one override passes touch icon URLs straight to the
 * default WebChromeClient handling.
 */
package cn.evtevel.footballbrother.fragment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebChromeCallback extends WebChromeClient {

	final WebPageLoader owner;

	WebChromeCallback(WebPageLoader webPageLoader) {
		owner = webPageLoader;
	}

	@Override
	public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
		super.onReceivedTouchIconUrl(view, url, precomposed);
	}
}
