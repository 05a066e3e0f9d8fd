/*
 * When run, attaches a NewsWebChromeClient to the activity's webView; WebView calls belong on the
 * UI thread.
 */
package cn.evtevel.footballbrother.activity;

class NewsWebViewRunnable implements Runnable {
	final NewsDetailActivity activity;

	NewsWebViewRunnable(NewsDetailActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.webView.setWebChromeClient(new NewsWebChromeClient(this));
	}
}
