/*
 * Runnable posted to the web view; when it runs, it installs a WebChromeCallback on the owner's
 * web view.
 */
package cn.evtevel.footballbrother.fragment;

class WebPageLoader implements Runnable {

	final PlayDayFragment owner;

	WebPageLoader(PlayDayFragment playDayFragment) {
		owner = playDayFragment;
	}

	@Override
	public void run() {
		owner.webView.setWebChromeClient(new WebChromeCallback(this));
	}

}
