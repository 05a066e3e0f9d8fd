/*
 * Keeps video page navigation inside the WebView and shows a loading dialog for each page load.
 * onPageStarted opens the dialog and onPageFinished closes it. onReceivedError closes it, then
 * shows a toast and an alert whose dismissal finishes the activity.
 */
package cn.evtevel.footballbrother.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class VideoWebViewClient2  extends WebViewClient {

	private ProgressDialog progressDialog;
	final VideoWebViewActivity activity;

	VideoWebViewClient2(VideoWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true after loading the URL here stops the system from handing the link to
		// another app.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// There is no null check here, so this relies on onPageStarted having already created the
		// dialog.
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// Each page start replaces any progress dialog still showing; onPageFinished and
		// onReceivedError dismiss the current one.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// Only one dialog is tracked: the field is overwritten with each new one.
		progressDialog = ProgressDialog.show(activity, null,
				"正在加载…");
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		progressDialog.dismiss();
		Toast.makeText(activity, "加载出错！", Toast.LENGTH_LONG).show();
		AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
		alertDialog.setTitle("温馨提示");
		alertDialog.setMessage("视频加载失败..");
		alertDialog.setButton("OK", new AlertOkClickListener(this, alertDialog));
		// The listener fires however the alert closes, including through its OK button or the back
		// key. So once the alert goes away after a load error, the activity ends.
		alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				activity.finish();
			}
		});
		alertDialog.show();
	}
}
