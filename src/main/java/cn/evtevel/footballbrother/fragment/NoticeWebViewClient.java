/*
 * Links the notice fragment's loading indicator to page loads and reports load errors.
 * onPageStarted shows loadingLayout and onPageFinished hides it. onReceivedError shows a toast and
 * an alert whose OK button dismisses it through DialogDismissListener. shouldOverrideUrlLoading
 * loads each followed link into the same WebView and returns true, so navigation stays inside the
 * fragment.
 */
package cn.evtevel.footballbrother.fragment;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class NoticeWebViewClient extends WebViewClient {
    final ActivityNoticeFragment fragment;

    NoticeWebViewClient(final ActivityNoticeFragment rulesFragment) {
        fragment = rulesFragment;
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        fragment.loadingLayout.setVisibility(View.GONE);
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(final WebView view, final String url,
                              final Bitmap favicon) {
        fragment.loadingLayout.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(final WebView view, final int errorCode,
                                final String description, final String failingUrl) {
        // The duration value 1 equals Toast.LENGTH_LONG.
        Toast.makeText(fragment.mActivity, "加载出错！", 1).show();
        final AlertDialog dialog = new AlertDialog.Builder(fragment.mActivity).create();
        dialog.setTitle("温馨提示");
        dialog.setMessage("网页加载失败..");
        dialog.setButton("OK", new DialogDismissListener(this, dialog));
        dialog.show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        view.loadUrl(url);
        return true;
    }
}
