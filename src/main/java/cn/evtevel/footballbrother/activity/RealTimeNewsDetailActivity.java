/*
 * News detail screen that shows the page at the htmlurl extra in a WebView. onCreateSuccessedView
 * inflates the layout, then initViews looks up the views and loads the URL, then bindListeners
 * sets the back click and the WebViewClient. This order is required because bindListeners uses
 * views that only initViews looks up.
 */
package cn.evtevel.footballbrother.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

public class RealTimeNewsDetailActivity extends BaseActivity {

	private View contentView;
	private TextView backTextView;
	private TextView titleView;
	private RelativeLayout backLayout;
	LinearLayout container;
	private WebView webView;
	private String url;
	@SuppressLint("NewApi")
	private void initViews() {
		backLayout=(RelativeLayout)contentView.findViewById(R.id.backLayout);
		titleView=(TextView)contentView.findViewById(R.id.titleText);
		backTextView=(TextView)contentView.findViewById(R.id.backText);
		backTextView.setText("返回");
		titleView.setText("新闻详情");
		webView=(WebView)contentView.findViewById(R.id.webView);
		// Draws the WebView on a software layer instead of the hardware one; the NewApi
		// suppression on this method covers this call.
		webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		Intent intent = getIntent();
		url=intent.getStringExtra("htmlurl");
		webView.loadUrl(url);
	}
	

	private void bindListeners() {
		backLayout.setOnClickListener(new RealTimeNewsDetailBackClickListener(this));
		webView.setWebViewClient(new NewsDetailWebViewClient(this));
	}

	@Override
	public View onCreateSuccessedView() {
		contentView=ViewUtils.inflate(R.layout.realtime_news_detail_layout);
		container=(LinearLayout)contentView.findViewById(R.id.news_container);
		initViews();
		bindListeners();
		return contentView;
	}

	@Override
	public ResultState onLoad() {
		// Always returns STATE_SUCCESSED; the page content is fetched by the WebView itself.
		return ResultState.STATE_SUCCESSED;
	}

}
