/*
 * Collects a phone number, a password typed twice and a verification code for a new account,
 * checks them on the device, and hands them to the next registration step. onCreateSuccessedView
 * inflates the layout and routes both the timed code button and the submit button to onClick. The
 * code button validates the phone and then starts VerifyCodeThread with it. Submit runs
 * submitRegister's ordered checks and, when all pass, starts CompleteUserInfoStep1Activity with
 * the values packed in a RegisterBean. The countdown timer is set up when the view is built and
 * cleared in onDestroy.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.bean.RegisterBean;
import cn.evtevel.footballbrother.utils.PhoneUtils;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;
import cn.evtevel.footballbrother.widget.ResizeLayout;
import cn.evtevel.footballbrother.widget.TimeButton;

public class NewRegistActivity extends BaseActivity implements View.OnClickListener{

	private static final int STEP_REGIST = 1;
	private static final int STEP_VERIFY = 2;
	private static final int STEP_DEFAULT = STEP_REGIST;
	private static final int DEFAULT_TIMEOUT = 30;
	protected static final String TAG = "RegistActivity";
	RelativeLayout contentLayout;
	public static int ERROR = 101;
	private EditText phoneEdit;
	private EditText pwdEdit;
	private EditText pwdConfirmEdit;
	private EditText codeEdit;
	private TextView tipView;
	private TextView titleView;
	private Button submitButton;
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	private ResizeLayout resizeLayout;
	private RelativeLayout backLayout;
	private String phone;
	private String registType = "1";
	public Handler hdler = new RegistCodeHandler(this);
	TimeButton codeButton;
	Handler timerHandler = new RegistVisibilityHandler(this);

	@Override
	public View onCreateSuccessedView() {
		View contentView = ViewUtils.inflate(R.layout.activity_regist);
		resizeLayout = (ResizeLayout) contentView.findViewById(R.id.regist_layout);
		prefs = getSharedPreferences("regisUser", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		backLayout = (RelativeLayout) contentView.findViewById(R.id.back_layout);
		titleView = (TextView) contentView.findViewById(R.id.title);
		titleView.setText("注册");
		phoneEdit = (EditText)contentView.findViewById(R.id.et_phone_number);
		pwdEdit = (EditText) contentView.findViewById(R.id.et_password);
		pwdConfirmEdit = (EditText)contentView.findViewById(R.id.et_password_confirm);
		codeButton = (TimeButton) contentView.findViewById(R.id.tv_authentication_code);
		codeEdit = (EditText)contentView.findViewById(R.id.et_input_authentication_code);
		contentLayout = (RelativeLayout) contentView.findViewById(R.id.regist_view);
		submitButton = (Button)contentView.findViewById(R.id.btn_next_step);
		// initTimer runs before the button is configured, and onDestroy's clearTimer pairs with
		// it. The length passed here is 60000L, one minute if read as milliseconds.
		codeButton.initTimer();
		codeButton.setTextAfter("s").setTextBefore("获取验证码").setLength(60000L);
		codeButton.setOnClickListener(this);
		
		submitButton.setOnClickListener(this);
		initListeners();
		return contentView;
	}



	private void initListeners() {
		/*
		    setOnResizeListener(OnResizeListener listener) 
		    Set the {@link OnResizeListener} for catch the events when changes
		    the layouts size that height up or dropdown
		 
		 * */
		  resizeLayout.setOnResizeListener(new PickerChangeListener(this));
		  backLayout.setOnClickListener(new RegistCloseClickListener(this));
	 }


	/**
	 * Checks run in a fixed order and stop at the first failure, which shows a toast and focuses
	 * the field to fix. The order is: empty phone, phone format, empty password, empty
	 * confirmation, mismatch, empty code, length, then characters. All inputs are trimmed first,
	 * so "  abc123 " is checked as "abc123".
	 */
	private void submitRegister() {
		// Unlike the other inputs, the phone is kept in a field, so it outlives this call.
		phone = phoneEdit.getText().toString().trim();
		String pwd = pwdEdit.getText().toString().trim();
		String pwdConfirm = pwdConfirmEdit.getText().toString().trim();
		String code = codeEdit.getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			Toast.makeText(this, ViewUtils.getString(R.string.toast_error_phone_number_empty), Toast.LENGTH_SHORT).show();
			phoneEdit.requestFocus();
		} else if (!PhoneUtils.isPhoneNumber(phone)) {
			Toast.makeText(this, ViewUtils.getString(R.string.toast_error_phone_number), Toast.LENGTH_SHORT).show();
			phoneEdit.requestFocus();
		} else if (TextUtils.isEmpty(pwd)) {
			Toast.makeText(this, ViewUtils.getString(R.string.toast_error_password_empty), Toast.LENGTH_SHORT).show();
			pwdEdit.requestFocus();
		} else if (TextUtils.isEmpty(pwdConfirm)) {
			Toast.makeText(this, ViewUtils.getString(R.string.toast_error_password_confirm_empty), Toast.LENGTH_SHORT)
					.show();
			pwdConfirmEdit.requestFocus();
		} else if (!pwd.equals(pwdConfirm)) {
			Toast.makeText(this, ViewUtils.getString(R.string.toast_error_password_twice), Toast.LENGTH_SHORT).show();
			pwdConfirmEdit.requestFocus();
		} else if (TextUtils.isEmpty(code)) {
			Toast.makeText(this, ViewUtils.getString(R.string.toast_error_verification_code), Toast.LENGTH_SHORT).show();
			codeEdit.requestFocus();
		}else if(pwd.length()<6){
			Toast.makeText(this, "密码不少于6位", Toast.LENGTH_SHORT).show();
			pwdEdit.requestFocus();
		}else if(!pwd.matches("^[A-Za-z0-9]+$")){
			Toast.makeText(this, "密码只能为字母或数字", Toast.LENGTH_SHORT).show();
			pwdEdit.requestFocus();
		} else if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd)) {
			RegisterBean newUserInfo = new RegisterBean();
			newUserInfo.setRegPhone(phone);
			newUserInfo.setRegPwd(pwd);
			newUserInfo.setRegCode(code);
			Intent intent = new Intent(this, CompleteUserInfoStep1Activity.class);
			// The next activity receives the whole bean under the key "regist".
			intent.putExtra("regist", newUserInfo);
			startActivity(intent);
		}
	}

	@Override
	protected void onDestroy() {
		// The countdown is stopped before the activity is torn down.
		codeButton.clearTimer();
		super.onDestroy();
	}

	@Override
	public void onClick(View view) {
		// This local variable shadows the field, so requesting a code never updates the stored
		// phone.
		String phone;
		switch (view.getId()) {
		// The phone goes through the same two checks as submitRegister before VerifyCodeThread is
		// started with it.
		case R.id.tv_authentication_code:
			phone = phoneEdit.getText().toString().trim();
			if (TextUtils.isEmpty(phone)) {
				Toast.makeText(this, ViewUtils.getString(R.string.toast_error_phone_number_empty), Toast.LENGTH_SHORT)
						.show();
				phoneEdit.requestFocus();
			} else if (!PhoneUtils.isPhoneNumber(phone)) {
				Toast.makeText(this, ViewUtils.getString(R.string.toast_error_phone_number), Toast.LENGTH_SHORT).show();
				phoneEdit.requestFocus();
			} else {
				//获取验证码
				new VerifyCodeThread(this, phone).start();
			}
			break;
		case R.id.btn_next_step:
			submitRegister();
			break;
		default:
			break;
		}
	}

	@Override
	public LoadingPage.ResultState onLoad() {
		return LoadingPage.ResultState.STATE_SUCCESSED;
	}
}
