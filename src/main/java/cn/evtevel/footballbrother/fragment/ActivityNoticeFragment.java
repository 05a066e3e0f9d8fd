/*
 * Shows an activity's notice page in a WebView, with a sign-up button below it. onLoad only
 * captures the host activity's intent. onCreateSuccessedView then inflates the layout, runs
 * initViews and then bindListeners. This order matters because initViews reads that intent and
 * bindListeners uses the views initViews looked up. The back key, the back area and the back text
 * all finish the host activity, while NoticeWebViewClient shows and hides loadingLayout around
 * each page load.
 */
package cn.evtevel.footballbrother.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseFragment;
import cn.evtevel.footballbrother.bean.GameRuleUrl;
import cn.evtevel.footballbrother.protocol.GameRuleProtocol;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

/**
 * 活动须知界面
 */
public class ActivityNoticeFragment extends BaseFragment {

	private RelativeLayout backLayout;
	private View rootView;
	private WebView webView;
	private TextView titleText;
	private TextView backText;
	private Button signupButton;
	private GameRuleProtocol protocol;
	private GameRuleUrl ruleUrl;
	/**
	 * Package-visible so NoticeWebViewClient can toggle it as pages start and finish.
	 */
	LinearLayout loadingLayout;
	/**
	 * Assigned in onLoad; initViews reads the page URL from it and SignupClickListener copies
	 * compeId from it.
	 */
	Intent intent;

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	private void initViews() {
		LinearLayout unshotLayout = (LinearLayout) rootView.findViewById(R.id.unshotLayout);
		unshotLayout.setVisibility(View.GONE);
		webView = (WebView) rootView.findViewById(R.id.gameInstructionWebView);
		loadingLayout = (LinearLayout) rootView.findViewById(R.id.loadingLayout);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		titleText = (TextView) rootView.findViewById(R.id.title);
		titleText.setText("活动须知");
		backLayout = (RelativeLayout) rootView.findViewById(R.id.back);
		backText = (TextView) rootView.findViewById(R.id.backText);
		backText.setText("返回");
		signupButton = (Button) rootView.findViewById(R.id.signup);
		signupButton.setOnClickListener(new SignupClickListener(this));
		// The intent extra wins; only when it is absent does the "url" fragment argument supply
		// the address, so a fragment opened without that extra needs arguments set.
		String stringExtra = intent.getStringExtra("instructionurl");
		if (stringExtra == null) {
			stringExtra = getArguments().getString("url");
		}
		webView.loadUrl(stringExtra);
	}

	private void bindListeners() {
		rootView.setOnKeyListener(new BackKeyListener(this));
		backLayout.setOnClickListener(new FinishClickListener(this));
		backText.setOnClickListener(new FinishClickListener(this));
		webView.setWebViewClient(new NoticeWebViewClient(this));
	}

	@Override
	public LoadingPage.ResultState onLoad() {
		intent = mActivity.getIntent();
		return LoadingPage.ResultState.STATE_SUCCESSED;
	}

	@Override
	public View onCreateSuccessedView() {
		rootView = ViewUtils.inflate(R.layout.fragment_activitynotice);
		initViews();
		bindListeners();
		return rootView;
	}
}
