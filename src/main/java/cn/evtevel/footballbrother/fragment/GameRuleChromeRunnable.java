/*
 * Task posted to the game-rule WebView that installs a GameRuleChromeClient on it from the view's
 * UI thread.
 */
package cn.evtevel.footballbrother.fragment;

class GameRuleChromeRunnable implements Runnable {
    final GameRuleFragment fragment;

    GameRuleChromeRunnable(final GameRuleFragment rulesFragment) {
        fragment = rulesFragment;
    }

    @Override
    public void run() {
        fragment.webView.setWebChromeClient(new GameRuleChromeClient(this));
    }
}
