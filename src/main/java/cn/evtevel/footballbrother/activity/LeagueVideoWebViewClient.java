/*
 * Web view client for the video page. It keeps a loading dialog up while a page loads and turns a
 * load error into a toast plus an alert, and dismissing that alert closes LeagueVideoActivity. The
 * progressDialog field is shared by the callbacks: each page start replaces it, and page finish
 * and error dismiss it.
 */
package cn.evtevel.footballbrother.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

/**
 * 视频在线播放，弹出等待dialog，加载失败的情况，弹出提示框
 *
 */
class LeagueVideoWebViewClient extends WebViewClient {

    final LeagueVideoActivity activity;
    private ProgressDialog progressDialog;

    LeagueVideoWebViewClient(LeagueVideoActivity activity) {
        this.activity = activity;
    }

    // 在连接打开前被调用
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // A dialog from an earlier start is dismissed first, so only one loading dialog shows at a
        // time.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = ProgressDialog.show(activity, null, "正在加载…");
        super.onPageStarted(view, url, favicon);
    }

    // 连接加载完成后被调用
    @Override
    public void onPageFinished(WebView view, String url) {
        // The field is set only in onPageStarted, so this relies on that callback having run
        // first.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onPageFinished(view, url);
    }

    // 点击网页中的超链接时被调用
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Link clicks load in this same web view; returning true tells the web view the URL has
        // been handled here.
        view.loadUrl(url);
        return true;
    }

    // 调用发生错误时被调用
    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        // On error the loading dialog is closed, a toast and an alert are shown, and the activity
        // finishes once the alert is dismissed.
        progressDialog.dismiss();
        Toast.makeText(activity, "加载出错！", Toast.LENGTH_LONG)
                .show();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        AlertDialog ad = builder.create();
        ad.setTitle("温馨提示");
        ad.setMessage("视频加载失败..");
        // The OK button only dismisses the alert; the dismiss listener below then finishes the
        // activity.
        ad.setButton("OK", new VideoErrorDialogListener(this, ad));
        ad.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                activity.finish();
            }
        });
        ad.show();

    }
}
