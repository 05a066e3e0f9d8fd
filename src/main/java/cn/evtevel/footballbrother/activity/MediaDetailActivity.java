/*
 * Shows a news detail page in a WebView. onLoad reports success at once, so onCreateSuccessedView
 * inflates the layout straight away. initViews sets the header texts and loads the URL taken from
 * the "newurl" intent extra, and initListeners runs a MediaDetailRunnable and wires the back area.
 */
package cn.evtevel.footballbrother.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

/**
 *	新闻详情页面
 *
 */
public class MediaDetailActivity extends BaseActivity{

	WebView webView;
	private String url;
	private RelativeLayout backLayout;
	private TextView titleView;
	private TextView backText;
	private View rootView;

	@SuppressLint("NewApi")
	private void initViews() {
		backLayout = (RelativeLayout) rootView.findViewById(R.id.tv_title_left_layout);
		titleView = (TextView) rootView.findViewById(R.id.tv_title);
		backText = (TextView) rootView.findViewById(R.id.tv_title_left_text);
		backText.setText("返回");
		titleView.setText("详情");
		webView = (WebView) rootView.findViewById(R.id.wv_new_detail);
		// 使用软件渲染
		webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		url = getIntent().getStringExtra("newurl");
		webView.loadUrl(url);
	}

	private void initListeners() {
		// runOnUiThread runs the runnable immediately when called on the UI thread; otherwise it
		// posts it to the UI thread's queue.
		runOnUiThread(new MediaDetailRunnable(this));
		backLayout.setOnClickListener(new MediaDetailBackListener(this));
	}

	@Override
	public ResultState onLoad() {
		return ResultState.STATE_SUCCESSED;
	}

	@Override
	public View onCreateSuccessedView() {
		rootView = ViewUtils.inflate(R.layout.activity_mediadetail);
		initViews();
		initListeners();
		return rootView;
	}

}
