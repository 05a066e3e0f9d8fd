/*
 * Shows a news article in a WebView. onLoad reports success at once. onCreateSuccessedView then
 * inflates the layout and calls initViews, which finds the toolbar and the WebView inside
 * rootView, configures the WebView and loads the URL from the "newurl" intent extra. It then calls
 * bindListeners, which attaches the WebView client and the back and close click listeners.
 */
package cn.evtevel.footballbrother.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

/**
 * 文件描述：新闻详情界面
 */
public class TopLineDetailActivity extends BaseActivity{
	
	private TextView backLabel;
	private ImageView backButton;
	private TextView titleView;
	private View rootView;
	
	LinearLayout container;
	//新闻网址
	private String newsUrl;
	private WebView webView;

	
	/**
	 * rootView must be inflated first, since every lookup goes through it. The software layer type
	 * turns off hardware acceleration for this WebView only.
	 */
	@SuppressLint("NewApi")
	private void initViews(){
		
		backButton = (ImageView)rootView.findViewById(R.id.iv_back);
		titleView = (TextView)rootView.findViewById(R.id.tv_toolbar_title);
		backLabel = (TextView)rootView.findViewById(R.id.back_label);
		backLabel.setText("返回");
		titleView.setText("新闻详情");
		
		webView = (WebView)rootView.findViewById(R.id.web_view);
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
		webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
		
		newsUrl = getIntent().getStringExtra("newurl");
		webView.loadUrl(newsUrl);
	} 
	
	
	/**
	 * Must run after initViews, which assigns the webView, backButton and backLabel used here.
	 */
	private void bindListeners() {
		webView.setWebViewClient(new TopLineWebViewClient(this));
		backButton.setOnClickListener(new TopLineBackClickListener(this));
		backLabel.setOnClickListener(new TopLineCloseClickListener(this));
	}


	@Override
	public LoadingPage.ResultState onLoad() {
		// There is nothing to fetch, so success is reported straight away.
		return LoadingPage.ResultState.STATE_SUCCESSED;
	}

	@Override
	public View onCreateSuccessedView() {
		rootView = ViewUtils.inflate(R.layout.toplinedetail_activity);
		container = (LinearLayout)rootView.findViewById(R.id.container);
		
		initViews();
		bindListeners();
		
		return rootView;
	}
	
}
