/*
 * Shows a competition's rules page in a WebView. onLoad reads compeId from the host intent and
 * asks GameRuleProtocol for the rule URL. It reports error on any exception, empty when no URL
 * came back, and success otherwise. onCreateSuccessedView then inflates the layout, loads the URL
 * and posts the chrome-client setup. initWebView dereferences ruleUrl, so it depends on onLoad
 * having returned a non-null URL.
 */
package cn.evtevel.footballbrother.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.bean.GameRuleUrl;
import cn.evtevel.footballbrother.protocol.GameRuleProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

/**
 * 比赛规则界面
 */
public class GameRuleFragment extends BaseFragment {

    private View rootView;
    /**
     * Package-visible so GameRuleChromeRunnable can reach it from the posted task.
     */
    WebView webView;
    private Intent intent;
    private GameRuleProtocol protocol;
    private GameRuleUrl ruleUrl;

    private int lastState;
    private int retryCount;

    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    private void initWebView() {
        webView = (WebView) rootView.findViewById(R.id.game_rule_webview);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.loadUrl(ruleUrl.getUrl());
    }

    private void startChromeSetup() {
        // WebView methods must run on the UI thread, so the setup is posted there.
        webView.post(new GameRuleChromeRunnable(this));
    }

    @Override
    public LoadingPage.ResultState onLoad() {
        try {
            intent = mActivity.getIntent();
            final String compeId = intent.getStringExtra("compeId");
            protocol = new GameRuleProtocol(compeId);
            // Constant.CACHE_TIME_NO is passed as the cache time for this request.
            ruleUrl = (GameRuleUrl) protocol.getData(Constant.CACHE_TIME_NO);
        } catch (final Exception e) {
            e.printStackTrace();
            return LoadingPage.ResultState.STATE_ERROR;
        }
        return ruleUrl == null ? LoadingPage.ResultState.STATE_EMPTY : LoadingPage.ResultState.STATE_SUCCESSED;
    }

    @Override
    public View onCreateSuccessedView() {
        rootView = ViewUtils.inflate(R.layout.userguidefragment);
        // initWebView must come first: the posted task reads webView, which is only assigned
        // there.
        initWebView();
        startChromeSetup();
        return rootView;
    }
}
