/*
 * Shows the page named by the "welcomeurl" extra in a WebView, under a title bar with a back link.
 * onLoad succeeds at once, and all setup happens in onCreateSuccessedView. It inflates the layout,
 * finds the views and loads the URL. It then attaches WelcomeFinishListener to the back row and
 * WelcomeWebViewClient to the WebView, and both receive this activity.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

public class WelcomeContentActivity extends BaseActivity {
	private View contentView;
	LinearLayout bottomLayout;
	private RelativeLayout backLayout;
	private TextView titleText;
	private TextView backText;
	private WebView webView;
	
	private String welcomeUrl;
	private void initViews(){
		backLayout = (RelativeLayout) contentView.findViewById(R.id.activity_back_layout);
        titleText = (TextView) contentView.findViewById(R.id.activity_title_textview);
        backText = (TextView)contentView.findViewById(R.id.activity_back_textview);
        backText.setText("返回");
        titleText.setText("欢迎");
        webView = (WebView)contentView.findViewById(R.id.welcome_webview);
        // 使用软件绘制
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
      // The URL comes straight from the intent with no check before it is loaded.
      welcomeUrl = getIntent().getStringExtra("welcomeurl");
    		webView.loadUrl(welcomeUrl);
	}
	private void setListeners(){
		 backLayout.setOnClickListener(new WelcomeFinishListener(this));   		 
	  		webView.setWebViewClient(new WelcomeWebViewClient(this));
	}
	@Override
	public View onCreateSuccessedView() {
		
		contentView = ViewUtils.inflate(R.layout.welcome_content);
		// 底部栏
	    bottomLayout = (LinearLayout)contentView.findViewById(R.id.button_linearlayout);
		// Must run before setListeners, which uses the backLayout and webView assigned here.
		initViews();
		setListeners();
		
		return contentView;
	}

	@Override
	public ResultState onLoad() {
	
		return ResultState.STATE_SUCCESSED;
	}
	
}
