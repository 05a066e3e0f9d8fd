/*
 * Confirms payment for a pitch booking or order whose details arrive as intent extras. onLoad
 * copies the extras into fields and reports success. onCreateSuccessedView then inflates the
 * layout, creates the Pay helper with PayOrderHandler, and runs bindViews before bindData. The tag
 * extra decides whether the apply and venue texts are shown. Two check boxes act as one choice
 * held in payType. The submit button hands orderNum, gameName and rental to alipayPay or
 * weixinPay.
 */
package cn.evtevel.footballbrother.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.utils.Pay;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayOrderActivity extends BaseActivity implements View.OnClickListener {

	@SuppressWarnings("unused")
	private static final String TAG = "MicroMsg.SDKSample.PayActivity";
	PayReq payReq;
	/**
	 * 0 means no payment method has been chosen yet; onClick sets it to 1 or 2.
	 */
	int payType = 0;
	Map<String, String> params;

	// 约场的返回值场地和时间的id
	private String placeTimeId;
	private String placeTypeId;
	private String color;
	private String teamId;
	private String placeId;
	private String findOpp;

	TextView priceTitleText;

	private String venueName;
	private String placeType;
	private String date;
	private String time;
	private String gameName;
	private String address;
	private String rental;
	private String timeSlot = "全场";

	String orderNum;
	private String orderDate;
	private String orderInfo;

	final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);

	ProgressDialog progressDialog;
	
	private Intent intent;

	private String tag;
	StringBuffer buffer;

	private RelativeLayout backLayout;
	private TextView titleText;
	private TextView applyDescText;

	private PopupWindow popupWindow;

	private View popupView;
	private TextView venueText;
	private TextView typeText;
	private TextView dateTimeText;
	private TextView priceText;
	private TextView infoText;
	private TextView totalText;
	private TextView timeText;
	private TextView addressText;

	private View rootView;
	private LinearLayout contentLayout;

	private CheckBox alipayBox;
	private CheckBox weixinBox;

	private Button payButton;

	private Pay payHelper;

	PayOrderActivity activityRef;

	public Handler handler = new PayOrderHandler(this);

	/**
	 * Looks up views and registers this activity as the click listener for the back area, both
	 * check boxes and the submit button. It also builds a focusable PopupWindow from
	 * price_popupwindow.
	 */
	@SuppressLint("InflateParams") 
	private void bindViews() {
		backLayout = (RelativeLayout) rootView.findViewById(R.id.closelayout);
		backLayout.setOnClickListener(this);
		titleText = (TextView) rootView.findViewById(R.id.msgtitle);
		titleText.setText("确认支付");

		applyDescText = (TextView) rootView.findViewById(R.id.apply);
		venueText = (TextView) rootView.findViewById(R.id.venue);

		// 占场和订单点进去没有按钮
		if (tag.equals("booking") || tag.equals("orders")) {
			applyDescText.setVisibility(View.GONE);
			venueText.setVisibility(View.GONE);
		} else {
			applyDescText.setVisibility(View.VISIBLE);
			venueText.setVisibility(View.VISIBLE);
		}

		typeText = (TextView) rootView.findViewById(R.id.pitchType);
		dateTimeText = (TextView) rootView.findViewById(R.id.orderTime);
		priceText = (TextView) rootView.findViewById(R.id.rent);
		timeText = (TextView) rootView.findViewById(R.id.time);
		addressText = (TextView) rootView.findViewById(R.id.address);
		totalText = (TextView) rootView.findViewById(R.id.total);
		
		alipayBox = (CheckBox) rootView.findViewById(R.id.ckb_paybyalipay);
		weixinBox = (CheckBox) rootView.findViewById(R.id.ckb_paybyweixin);
		alipayBox.setOnClickListener(this);
		weixinBox.setOnClickListener(this);

		payButton = (Button) rootView.findViewById(R.id.submit);
		payButton.setOnClickListener(this);

		popupView = getLayoutInflater().inflate(R.layout.price_popupwindow,
				null);
		popupWindow = new PopupWindow(popupView,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);

		popupWindow.setOutsideTouchable(true);
		// Setting a background drawable, here fully transparent (colour 0), lets the popup react
		// to touches outside it.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.setFocusable(true);
	}

	/**
	 * Must run after bindViews, because it writes into the views that method looks up. The price
	 * and total views both show the same rental string.
	 */
	private void bindData() {
		priceText.setText("￥" + rental);

		timeSlot = "全场";
		totalText.setText("￥" + rental);

		venueText.setText(venueName);
		// placeType "5", "7" or "11" picks the matching pitch-size label, and any other value gets
		// an error label. Each label is followed by a full-width space and timeSlot.
		if ("5".equals(placeType)) {
			typeText.setText("五人场　" + timeSlot);

		} else if ("7".equals(placeType)) {
			typeText.setText("七人场　" + timeSlot);
		} else if ("11".equals(placeType)) {
			typeText.setText("十一人场　" + timeSlot);
		} else {
			typeText.setText("后台数据错　" + timeSlot);
		}

		// date and time are joined with two spaces; a missing extra appears as "null" through
		// string concatenation.
		dateTimeText.setText(date + "  " + time);

		// The time view shows gameName, which was read from the pname extra.
		timeText.setText(gameName);

		addressText.setText(address);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.closelayout:
			this.finish();
			break;
		case R.id.submit:
			// With no method chosen, only a toast appears; otherwise the order number, name and
			// rental go to the chosen Pay method.
			if (payType == 0) {
				Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
			} else if (payType == 1) {
				payHelper.alipayPay(orderNum, gameName, rental);
			} else if (payType == 2) {
				payHelper.weixinPay(orderNum, gameName, rental);
			}
			break;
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
		}
	}

	@Override
	public View onCreateSuccessedView() {
		rootView = ViewUtils.inflate(R.layout.pay_layout);
		activityRef = this;
		
		// handler is assigned during field initialisation, so Pay receives a ready
		// PayOrderHandler.
		payHelper = new Pay(this, handler);
		bindViews();
		bindData();
		return rootView;
	}

	@Override
	public ResultState onLoad() {

		// Reads every extra into fields for later use by bindViews, bindData and onClick; any
		// missing extra leaves its field null.
		intent = getIntent();

		tag = intent.getStringExtra("tag");
		gameName = intent.getStringExtra("pname");
		placeType = intent.getStringExtra("placetype");
		date = intent.getStringExtra("pdate");
		time = intent.getStringExtra("time");
		address = intent.getStringExtra("placeAddress");
		rental = intent.getStringExtra("rental");

		// 约场传过来的场地和时间的id
		placeTimeId = intent.getStringExtra("placeTimeId");
		placeTypeId = intent.getStringExtra("placeTypeId");
		color = intent.getStringExtra("color");
		teamId = intent.getStringExtra("teamId");
		placeId = intent.getStringExtra("placeId");
		findOpp = intent.getStringExtra("iffindopp");

		orderNum = intent.getStringExtra("orderNum"); // 订单号
		orderDate = intent.getStringExtra("xiadandate"); // 下单日期

		return ResultState.STATE_SUCCESSED;
	}
}
