/*
 * Shows one referee's details passed in through the launching Intent; nothing is fetched, so
 * onLoad reports success at once. onCreate keeps the Intent. onCreateSuccessedView then inflates
 * the layout, copies the Judge fields into the text views and attaches the back and call
 * listeners. Leaving by the title bar or the back key goes through back(), which returns RESULT_OK
 * with the original Intent.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.bean.Judge;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

/**
 * 查看执法者详细信息的Activity
 *
 */
public class JudgeDetailActivity extends BaseActivity {

	private View contentView;
	private RelativeLayout backLayout;
	private TextView titleView;
	private ImageButton titleBackButton;
	private Intent intent;
	private Judge judge;

	private TextView nameView;
	private TextView sexView;
	private TextView phoneView;
	private TextView addrView;
	private TextView chargeView;
	private TextView experienceView;
	private Button callButton;

	private void bindListeners() {
		backLayout.setOnClickListener(new JudgeDetailBackListener(this));
		callButton.setOnClickListener(new JudgeDetailEmptyClickListener(this));
	}

	private void fillData() {
		// The Judge arrives as a Serializable extra under the key "judge"; fillData needs
		// initViews to have run first, because it writes into the views found there.
		judge = (Judge) intent.getSerializableExtra("judge");
		nameView.setText(judge.getUname());

		// sex is compared with equals, so it must be non-null; "0" shows 男, "1" shows 女, and any
		// other value, for example "2", shows 保密.
		String sex = judge.getSex();//性别的数据转换

		if (sex.equals("0")) {
			sexView.setText("男");
		} else if (sex.equals("1")) {
			sexView.setText("女");
		} else {
			sexView.setText("保密");
		}

		phoneView.setText(judge.getPhone());
		addrView.setText(judge.getAddr());
		chargeView.setText(judge.getCharge());
		experienceView.setText(judge.getExperience());

	}

	private void initViews() {

		contentView = ViewUtils.inflate(R.layout.activity_judge_detail);
		backLayout = (RelativeLayout) contentView.findViewById(R.id.rl_title_bar);

		titleView = (TextView) contentView.findViewById(R.id.name_tv);
		titleView.setText("详细信息");
		titleBackButton = (ImageButton) contentView.findViewById(R.id.iv_title_back);

		nameView = (TextView) contentView.findViewById(R.id.name);
		sexView = (TextView) contentView.findViewById(R.id.sex);
		phoneView = (TextView) contentView.findViewById(R.id.phone);
		addrView = (TextView) contentView.findViewById(R.id.addr);
		chargeView = (TextView) contentView.findViewById(R.id.charge);
		experienceView = (TextView) contentView.findViewById(R.id.experience);
		callButton = (Button) contentView.findViewById(R.id.bt_call);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stored here because fillData and back() both read it later.
		intent = getIntent();
	}

	@Override
	public View onCreateSuccessedView() {
		initViews();
		fillData();
		bindListeners();
		return contentView;
	}

	public void back() {
		// The caller receives RESULT_OK together with the same Intent it sent, and the fade
		// animations replace the default transition.
		setResult(RESULT_OK, intent);
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back-key event is handled; repeats from a held key, with a repeat count
		// above 0, fall through to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public ResultState onLoad() {
		return ResultState.STATE_SUCCESSED;
	}
}
