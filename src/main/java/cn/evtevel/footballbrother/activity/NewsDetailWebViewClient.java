/*
 * Drives the news detail WebView. The activity's container is visible while a page loads and
 * hidden when loading ends, and every followed link stays inside the same WebView. A load error
 * shows a long toast plus an alert whose OK button closes it through
 * NewsDetailErrorDialogListener.
 */
package cn.evtevel.footballbrother.activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class NewsDetailWebViewClient extends WebViewClient {
	final RealTimeNewsDetailActivity activity;
	NewsDetailWebViewClient(final RealTimeNewsDetailActivity activity) {
		super();
		this.activity = activity;
	}

	public void onPageFinished(WebView view, String url) {
		activity.container.setVisibility(View.GONE);
		super.onPageFinished(view, url);
	}

	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.container.setVisibility(View.VISIBLE);
		super.onPageStarted(view, url, favicon);
	}

	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		Toast.makeText(activity, "加载出错！", Toast.LENGTH_LONG).show();
		final AlertDialog dialog = new AlertDialog.Builder(activity).create();
		dialog.setTitle("温馨提示");
		dialog.setMessage("网页加载失败..");
		dialog.setButton("OK", new NewsDetailErrorDialogListener(NewsDetailWebViewClient.this, dialog));
		dialog.show();
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL in this view and returning true keeps the link from being handed to
		// another app.
		view.loadUrl(url);
		return true;
	}
}
