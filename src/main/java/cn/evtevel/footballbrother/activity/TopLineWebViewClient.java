/*
 * Keeps navigation inside the detail WebView and links the activity's container visibility to page
 * loading. The container is shown when a page starts and hidden when it finishes. A load error
 * shows a toast and an OK dialog.
 */
package cn.evtevel.footballbrother.activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class TopLineWebViewClient extends WebViewClient {
    TopLineWebViewClient(TopLineDetailActivity activity) {
        super();
        this.activity=activity;
    }

    /**
     * Returning true after loading the URL in this same view keeps the link from being handed to
     * another app.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        view.loadUrl(url);
        return true;
    }

    public void onPageFinished(WebView view, String url) {
        activity.container.setVisibility(8);
        super.onPageFinished(view, url);
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        activity.container.setVisibility(0);
        super.onPageStarted(view, url, favicon);
    }

    public void onReceivedError(WebView view, int errorCode, String description,
            String failingUrl) {
        Toast.makeText(activity, "加载出错！", Toast.LENGTH_LONG).show();
        AlertDialog dialog = (new android.app.AlertDialog.Builder(activity)).create();
        dialog.setTitle("温馨提示");
        dialog.setMessage("网页加载失败..");
        dialog.setButton("OK",new TopLineErrorDialogListener(this, dialog));
        dialog.show();
    }

    final TopLineDetailActivity activity;
}
