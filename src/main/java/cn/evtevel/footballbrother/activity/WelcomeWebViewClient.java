/*
 * WebViewClient for the welcome content page that keeps every link inside the same WebView and
 * shows the activity's bottom layout while a page loads, hiding it when loading finishes. On a
 * load error it shows a long toast and then an alert dialog whose OK button closes it through
 * ErrorDialogDismissListener.
 */
package cn.evtevel.footballbrother.activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class WelcomeWebViewClient extends WebViewClient {
	
	/** 引用外部类对象 */
	final WelcomeContentActivity activity;
	
	/** 构造器 */
	WelcomeWebViewClient(WelcomeContentActivity activity) {
		this.activity = activity;//引用外部类对象
	}
	
	
	// 在原来的WebView上显示网页
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url); // 页面还是用原来的WebView显示
		// Returning true tells WebView that the URL has been handled, because the load was already
		// started on the same view above.
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// 网页加载完成后隐藏
		activity.bottomLayout.setVisibility(View.GONE);
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// 网页加载开始时显示
		activity.bottomLayout.setVisibility(View.VISIBLE);
		super.onPageStarted(view, url, favicon);
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		Toast.makeText(activity, "加载出错！", Toast.LENGTH_LONG).show();
		// 弹出错误提示对话框
		AlertDialog builder = new AlertDialog.Builder(activity).create();
		builder.setTitle("温馨提示");
		builder.setMessage("网页加载失败..");
		android.content.DialogInterface.OnClickListener okListener = new ErrorDialogDismissListener(this, builder);
		builder.setButton("OK", okListener);
		builder.show();
	}
	
}
