/*
 * Runnable that, when run, installs a new ChromeClientWrapper on the activity's webView and passes
 * this setter to the wrapper.
 */
package cn.evtevel.footballbrother.activity;

/**
 * 为WebView设置WebChromeClient
 */
class WebChromeClientSetter implements Runnable {
	
	/** 活动引用对象 */
	final WebViewActivity activity;
	
	/** 构造器 */
	WebChromeClientSetter(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.webView.setWebChromeClient(new ChromeClientWrapper(this));
	}
	
}
