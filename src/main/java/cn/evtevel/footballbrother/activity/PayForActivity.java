/*
 * Builds a payment page for a game sign-up from intent extras. onLoad reports success at once, and
 * onCreateSuccessedView inflates the layout, fills it in initView, then wires the back area in
 * initEvent. The fee and deposit extras are summed into the total. Two check boxes act as a single
 * choice stored in payType. The pay button passes orderId, the game title and the total to the Pay
 * helper, which was created with this activity's PayResultHandler. The fee and deposit texts open
 * MyAlertDialog with their description strings.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.im.activity.MyAlertDialog;
import cn.evtevel.footballbrother.utils.Pay;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

public class PayForActivity extends BaseActivity implements View.OnClickListener {

	String orderId;
	private String totalFee;
	private String gameTitle;
	private Pay payHelper;

	private RelativeLayout backLayout;
	private View rootView;
	private LinearLayout contentLayout;
	private TextView titleText;
	private TextView backText;

	private TextView gameNameText;
	private TextView leagueTypeText;
	private TextView gameTimeText;
	private TextView chargeText;
	private TextView depositText;

	private String applyDesc;
	private String depositDesc;

	private CheckBox alipayBox;
	private CheckBox weixinBox;

	private Button payButton;

	@Override
	public View onCreateSuccessedView() {
		rootView = ViewUtils.inflate(R.layout.pay_for);
		// initView must run before initEvent, because initEvent uses backLayout and initView is
		// what looks it up.
		initView();
		initEvent();
		return rootView;
	}

	@Override
	public ResultState onLoad() {
		return ResultState.STATE_SUCCESSED;
	}

	public void initEvent() {
		backLayout.setOnClickListener(new PayForBackListener(this));
	}

	public void initView() {
		// handler is assigned during field initialisation, so Pay receives a ready
		// PayResultHandler here.
		payHelper = new Pay(this, handler);

		contentLayout = (LinearLayout) rootView
				.findViewById(R.id.rll_content);
		contentLayout.setVisibility(View.VISIBLE);

		titleText = (TextView) rootView.findViewById(R.id.msgtitle);
		titleText.setText("赛事支付");

		backLayout = (RelativeLayout) rootView.findViewById(R.id.closelayout);
		backText = (TextView) rootView.findViewById(R.id.txt_back);
		backText.setText("返回");
		gameNameText = (TextView) rootView
				.findViewById(R.id.txt_games_name);
		leagueTypeText = (TextView) rootView
				.findViewById(R.id.txt_league_type);
		gameTimeText = (TextView) rootView
				.findViewById(R.id.txt_games_time);
		chargeText = (TextView) rootView.findViewById(R.id.txt_charge);
		depositText = (TextView) rootView
				.findViewById(R.id.txt_deposit);
		payButton = (Button) rootView
				.findViewById(R.id.btn_enter);

		Intent intent = getIntent();
		gameNameText.setText(intent
				.getStringExtra("signup_game_name_str"));
		String leagueType = intent.getStringExtra("leagueTypestr");
		String chineseLeagueType = "";
		// Maps the league-size extra to a label: "5", "7" and "11" each have their own label, and
		// null or any other value gets the fallback label.
		if ("5".equals(leagueType)) {
			chineseLeagueType = "五人制联赛";
		} else if ("7".equals(leagueType)) {
			chineseLeagueType = "七人制联赛";
		} else if ("11".equals(leagueType)) {
			chineseLeagueType = "十一人制联赛";
		} else {
			chineseLeagueType = "暂定";
		}
		leagueTypeText.setText(chineseLeagueType);
		gameTimeText.setText(intent
				.getStringExtra("signup_game_time_str"));
		// If either fee extra is missing, the method stops here. The fee texts, descriptions,
		// orderId, totalFee and every click listener below then stay unset.
		if (intent.getStringExtra("sign_chargestr") == null
				|| intent.getStringExtra("sign_depositstr") == null) {
			return;
		}
		// Both extras must be decimal integers, or parseInt throws NumberFormatException.
		int charge = Integer.parseInt(intent.getStringExtra("sign_chargestr"));
		int deposit = Integer
				.parseInt(intent.getStringExtra("sign_depositstr"));
		chargeText.setText("报名费:" + charge);
		depositText.setText("保证金:" + deposit);

		applyDesc = intent.getStringExtra("applyDescstr");
		depositDesc = intent.getStringExtra("depositDescstr");

		alipayBox = (CheckBox) rootView
				.findViewById(R.id.ckb_paybyalipay);
		weixinBox = (CheckBox) rootView
				.findViewById(R.id.ckb_paybyweixin);

		orderId = intent.getStringExtra("orderId");
		// The parentheses make this an integer sum before conversion to a string: charge 100 and
		// deposit 50 give "150", not "10050".
		totalFee = (charge + deposit) + "";
		gameTitle = intent.getStringExtra("signup_game_name_str");
		// 选择支付宝或者微信点击事件
		alipayBox
				.setOnClickListener(this);
		weixinBox
				.setOnClickListener(this);

		// 报名费和保证金的提示
		chargeText.setOnClickListener(this);
		depositText.setOnClickListener(this);

		payButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// A click on either check box checks that box and unchecks the other, so the pair behaves
		// as one choice remembered in payType.
		switch (v.getId()) {
		case R.id.ckb_paybyalipay:
			alipayBox.setChecked(true);
			weixinBox.setChecked(false);
			Toast.makeText(this, "支付宝", Toast.LENGTH_SHORT).show();
			payType = 1;
			break;
		case R.id.ckb_paybyweixin:
			alipayBox.setChecked(false);
			weixinBox.setChecked(true);
			Toast.makeText(this, "微信", Toast.LENGTH_SHORT).show();
			payType = 2;
			break;
		case R.id.txt_charge: {
			Intent intent = new Intent(this, MyAlertDialog.class);
			intent.putExtra("msg", applyDesc);
			startActivity(intent);
			break;
		}
		case R.id.txt_deposit: {
			Intent intent = new Intent(this, MyAlertDialog.class);
			intent.putExtra("msg", depositDesc);
			startActivity(intent);
			break;
		}
		case R.id.btn_enter:
			// payType 0 means no method has been chosen, so only a toast appears; 1 and 2 send the
			// same order id, title and total to alipayPay or weixinPay.
			if (payType == 0) {
				Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
			} else if (payType == 1) {
				payHelper.alipayPay(orderId, gameTitle, totalFee);
			} else if (payType == 2) {
				payHelper.weixinPay(orderId, gameTitle, totalFee);
			}
			break;
		case R.id.closelayout:
			finish();
			break;
		}
	}

	/**
	 * Stays 0 until a check box is clicked, then becomes 1 for the alipay box or 2 for the weixin
	 * box.
	 */
	private int payType = 0;

	public Handler handler = new PayResultHandler(this);
}
