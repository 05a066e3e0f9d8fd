/*
 * Drives the notice page's WebView. The container view is shown while a page loads and hidden once
 * it finishes. Every link opens in the same WebView, and load errors show a toast plus an alert.
 */
package cn.evtevel.footballbrother.activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class CompeNoticeWebViewClient extends WebViewClient {
	final CompeNoticeActivity activity;

	CompeNoticeWebViewClient(CompeNoticeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) { // 加载完成
		this.activity.container.setVisibility(View.GONE);
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		this.activity.container.setVisibility(View.VISIBLE);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, final String url) {
		// Loading here and returning true keeps navigation inside this WebView instead of handing
		// links elsewhere.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		Toast.makeText(this.activity, "加载出错！", Toast.LENGTH_LONG).show();
		// A new dialog is built for each error; its OK button gets a DialogDismissClickListener
		// given this client and the dialog.
		final AlertDialog alertDialog = new AlertDialog.Builder(this.activity)
				.create();
		alertDialog.setTitle("温馨提示");
		alertDialog.setMessage("网页加载失败..");
		alertDialog.setButton("OK",
				new DialogDismissClickListener(this, alertDialog));
		alertDialog.show();
	}
}
