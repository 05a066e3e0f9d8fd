/*
 * Manages loading feedback for the video WebView. Each page start replaces any visible progress
 * dialog with a new one, and each page finish dismisses it. Links open inside the same view, and a
 * load error shows a toast plus an alert closed through VideoErrorDialogListener2.
 */
package cn.evtevel.footballbrother.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class VideoWebViewClient extends WebViewClient {
	final RealTimeVideoActivity activity;
	private ProgressDialog progressDialog;

	VideoWebViewClient(final RealTimeVideoActivity activity) {
		super();
		this.activity = activity;
	}

	public void onPageFinished(WebView view, String url) {
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onPageFinished(view, url);
	}

	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// Closing the earlier dialog first keeps a single progress dialog on screen when a second
		// page starts before the first finishes.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		progressDialog = ProgressDialog.show(activity, null, "正在加载…");
		super.onPageStarted(view, url, favicon);
	}

	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		Toast.makeText(activity, "加载出错！", Toast.LENGTH_LONG).show();;
		final AlertDialog dialog = new AlertDialog.Builder(activity).create();
		dialog.setTitle("温馨提示");
		dialog.setMessage("视频加载失败..");
		dialog.setButton("OK", new VideoErrorDialogListener2(VideoWebViewClient.this, dialog));
		dialog.show();
	}

	/**
	 * Returning true after loading the URL here keeps navigation inside this WebView.
	 */
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

}
