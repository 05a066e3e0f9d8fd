/*
 * Shows an activity's instructions in a WebView, from the URL passed in the intent, with a sign-up
 * button. If the intent's "flag" extra is true, meaning sign-up has closed, it shows a toast and
 * finishes the screen. The title bar and the back text both close the screen, and a custom
 * WebViewClient receives this activity.
 */
package cn.evtevel.footballbrother.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.bean.GameRuleUrl;
import cn.evtevel.footballbrother.protocol.GameRuleProtocol;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

/**
 * 活动须知页面：用WebView显示说明，报名已截止时提示并关闭页面
 */
public class CompeNoticeActivity extends BaseActivity {
	Intent intent;
	private TextView backText, titleText;
	private RelativeLayout titleLayout;
	private Button actionButton;
	private WebView webView;
	LinearLayout container;
	private View rootView;
	private GameRuleUrl gameRuleUrl;
	private GameRuleProtocol ruleProtocol;
	
	@SuppressLint("NewApi")
	private void initViews(){
		// Scroll bars are drawn over the content so they take no layout space.
		webView = (WebView) rootView.findViewById(R.id.webView);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY); 
		
		container = (LinearLayout) rootView.findViewById(R.id.container);
		// SINGLE_COLUMN lays the page out to fit the screen width.
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// Software rendering is used for this WebView.
		webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		actionButton = (Button) rootView.findViewById(R.id.signup_button);
		actionButton.setOnClickListener(new CompeNoticeSignupClickListener(this));
		
		titleText = (TextView) rootView.findViewById(R.id.title_text);
		titleText.setText("活动须知");
		titleLayout = (RelativeLayout) rootView.findViewById(R.id.title_layout);
		backText = (TextView) rootView.findViewById(R.id.title_back_text);
		backText.setText("返回");
		intent = getIntent();
		// Defaults to false, so the page stays open when the extra is missing.
		boolean flag = intent.getBooleanExtra("flag", false);// true 表示报名已截止
		webView.loadUrl(intent.getStringExtra("instructionurl"));
		
		if (flag) {
			Toast.makeText(this, "报名已截止", 2).show();
			// finish does not return, so bindListeners still runs after initViews.
			finish();
		}
	}
	
	private void bindListeners()
	{
		//返回按钮的点击事件
		titleLayout.setOnClickListener(new ActivityFinishListener(this));
		backText.setOnClickListener(new ActivityFinishListener(this));
		//注册webView的webViewClient事件监听
		webView.setWebViewClient(new CompeNoticeWebViewClient(this));
	}
	
	@Override
	public View onCreateSuccessedView()
	{
		rootView = ViewUtils.inflate(R.layout.activity_compe_notice);
		initViews();
		bindListeners();
		return rootView;
	}

	@Override
	public LoadingPage.ResultState onLoad() {
		return LoadingPage.ResultState.STATE_SUCCESSED;
	}

}
