/*
 * Chrome client set on the media detail web view. Its only override passes the touch-icon URL
 * straight to the default handling, so it acts like a plain WebChromeClient.
 */
package cn.evtevel.footballbrother.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class MediaDetailChromeClient extends WebChromeClient {
    final MediaDetailRunnable runnable;

    MediaDetailChromeClient(MediaDetailRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url,
                                       boolean precomposed) {
        super.onReceivedTouchIconUrl(view, url, precomposed);
    }
}
