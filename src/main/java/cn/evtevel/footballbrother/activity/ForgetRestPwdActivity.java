/*
 * Second step of password recovery: the user enters the code from the SMS and a new password
 * twice. onCreate reads the phone number from the "number" extra, shows it partly masked and
 * starts the resend countdown at once. requestCode restarts the countdown and starts
 * ResendVerifyCodeThread. restpwdok validates the inputs and then starts ResetPasswordThread
 * behind a modal progress dialog. The code, password and phone fields are package-private so
 * helper classes given this activity can read them, and the handler field receives their results.
 */
package cn.evtevel.footballbrother.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.im.utils.NetworkUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;
import cn.evtevel.footballbrother.widget.TimeButton;

/**
 * 忘记密码 设置新密码
 */
public class ForgetRestPwdActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView phoneHintView, titleView;
	private EditText codeEdit, newPwdEdit, confirmPwdEdit;
	/**
	 * Filled in by restpwdok just before ResetPasswordThread starts; phone comes from the
	 * launching Intent.
	 */
	String phone, code, newPwd;
	private String confirmPwd;
	private TimeButton codeButton;
	public static int ERROR = 101;
	private RelativeLayout backLayout;
	ProgressDialog progressDialog;
	/**
	 * 设置返回监听
	 */
	private void setBackListener(){
		backLayout.setOnClickListener(new ForgetRestPwdBackListener(this));
	}
	
	
	/**
	 * 本页面的消息处理器
	 */
	public Handler handler = new ForgetRestPwdHandler(this);

	/**
	 * The countdown starts before the request thread, so the button shows its timer even while the
	 * resend is still in flight.
	 */
	private void requestCode() {
		codeButton.startCountdown();
		new ResendVerifyCodeThread(ForgetRestPwdActivity.this).start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.code_button:
			requestCode();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_restpwd);
		backLayout = (RelativeLayout) findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.centerTxt);
		titleView.setText("找回密码");
		phoneHintView = (TextView) findViewById(R.id.numberHint);
		codeEdit = (EditText) findViewById(R.id.code_edit);
		newPwdEdit = (EditText) findViewById(R.id.newPwd_edit);
		confirmPwdEdit = (EditText) findViewById(R.id.confirmPwd_edit);
		codeButton = (TimeButton) findViewById(R.id.code_button);
		// The timer must be initialised before the text and length are set and the countdown
		// starts; onDestroy clears it so it stops when the page closes.
		codeButton.initTimer();
		codeButton.setTextAfter("s").setTextBefore("重试").setLength(60000L);
		codeButton.startCountdown();
		codeButton.setOnClickListener(this);
		// substring(4, 8) requires a number of at least 8 characters. Example: "13812345678" gives
		// "2345", and String.replace swaps every occurrence of that text for "****", showing
		// "1381****678".
		phone = getIntent().getStringExtra("number");
		String end4 = phone.substring(4, 8);
		String tempStr = "****";
		String replaceString = phone.replace(end4, tempStr);
		phoneHintView.setText("验证码已通过短信发送到此号码\n" + replaceString);

	
		setBackListener();
	}

	@Override
	protected void onDestroy() {
		codeButton.clearTimer();
		super.onDestroy();
	}

	@Override
	public View onCreateSuccessedView() {
		return null;
	}

	@Override
	public ResultState onLoad() {
		return null;
	}
	
	public void restpwdok(View v){
		// Inputs are read and trimmed before the network check, so a password of only spaces
		// counts as empty.
		code = codeEdit.getText().toString().trim();
		newPwd = newPwdEdit.getText().toString().trim();
		confirmPwd = confirmPwdEdit.getText().toString().trim();
		if (!NetworkUtils.isNetworkAvailable(ForgetRestPwdActivity.this)) {
			Toast.makeText(ForgetRestPwdActivity.this, R.string.network_tips,
					Toast.LENGTH_SHORT).show();
			return;
		}
		
		// Checks run in a fixed order and stop at the first failure. Example: a 5-character
		// password such as "abc12" is rejected as too short before the confirm field is looked at.
		if (TextUtils.isEmpty(code)) {
			Toast.makeText(ForgetRestPwdActivity.this, "请输入验证码",
					Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(newPwd)) {
			Toast.makeText(ForgetRestPwdActivity.this, "请输入新密码",
					Toast.LENGTH_SHORT).show();
		} else if(newPwd.length()<6){
			Toast.makeText(ForgetRestPwdActivity.this, "密码最少6位", Toast.LENGTH_SHORT).show();
		}else if (TextUtils.isEmpty(confirmPwd)) {
			Toast.makeText(ForgetRestPwdActivity.this, "请输入确认密码",
					Toast.LENGTH_SHORT).show();
		} else if (!newPwd.equals(confirmPwd)) {
			Toast.makeText(ForgetRestPwdActivity.this, "密码不一致",
					Toast.LENGTH_SHORT).show();
			// On a mismatch both password fields are cleared and focus returns to the first, so
			// the user re-enters the pair.
			newPwdEdit.setText("");
			confirmPwdEdit.setText("");
			newPwdEdit.requestFocus();
		}else {
			progressDialog = new ProgressDialog(this);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setMessage("正在提交……");
			progressDialog.show();
			long time = System.currentTimeMillis();
			new ResetPasswordThread(ForgetRestPwdActivity.this).start();
		}
	}

}
