/*
 * Chrome client that GameRuleChromeRunnable installs on the game-rule WebView; its one override
 * passes touch-icon URLs straight to the default WebChromeClient handling.
 */
package cn.evtevel.footballbrother.fragment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class GameRuleChromeClient extends WebChromeClient {
    final GameRuleChromeRunnable runnable;

    GameRuleChromeClient(final GameRuleChromeRunnable chromeRunnable) {
        runnable = chromeRunnable;
    }

    @Override
    public void onReceivedTouchIconUrl(final WebView view, final String url,
                                       final boolean precomposed) {
        super.onReceivedTouchIconUrl(view, url, precomposed);
    }
}
