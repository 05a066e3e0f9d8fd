/*
 * Lets a user ask for a password-reset code by phone number. onCreate builds the screen itself
 * with setContentView, so onCreateSuccessedView and onLoad return null. getnumber takes a View, so
 * it can be bound as a click handler, and it checks in order: network, empty input, then phone
 * format. Only when all pass does it show a modal progress dialog and start ForgetSendCodeThread
 * with this activity. phoneNumber, progressDialog and the public handler are left reachable so
 * that helper classes given this activity can read the number and dismiss the dialog.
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
import cn.evtevel.footballbrother.utils.PhoneUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

/**
 * 忘记密码页
 */
public class ForgetActivity extends BaseActivity {
	private EditText phoneEdit;
	private TextView titleView;
	private RelativeLayout backLayout;
	String phoneNumber;
	ProgressDialog progressDialog;
	public static int ERROR = 101;

	/**
	 * Built during construction, so it already exists when the code-sending thread is started and
	 * can post results back to the main thread.
	 */
	public Handler handler = new ForgetResultHandler(this);

	private void setBackListener() {
		backLayout.setOnClickListener(new ForgetBackListener(this));
	}

	public void getnumber(View v) {
		if (!NetworkUtils.isNetworkAvailable(ForgetActivity.this)) {
			Toast.makeText(ForgetActivity.this, R.string.network_tips,
					Toast.LENGTH_SHORT).show();
			return;
		}
		// The number is trimmed before both checks, so surrounding spaces neither fail the format
		// test nor get sent.
		phoneNumber = phoneEdit.getText().toString().trim();
		if (TextUtils.isEmpty(phoneNumber)) {
			Toast.makeText(ForgetActivity.this, "请输入手机号", Toast.LENGTH_SHORT)
					.show();
		} else if (!PhoneUtils.isPhoneNumber(phoneNumber)) {
			Toast.makeText(ForgetActivity.this, "请输入正确的手机号码",
					Toast.LENGTH_SHORT).show();
			phoneEdit.requestFocus();
		} else {
			progressDialog = new ProgressDialog(this);
			// The dialog cannot be dismissed by touching outside it, so it stays up until
			// something else closes it.
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setMessage("正在提交……");
			progressDialog.show();

			new ForgetSendCodeThread(ForgetActivity.this).start();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget);
		backLayout = (RelativeLayout) findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.centerTxt);
		titleView.setText("找回密码");
		phoneEdit = (EditText) findViewById(R.id.phone_edit);
		setBackListener();
	}

	@Override
	public View onCreateSuccessedView() {
		return null;
	}

	@Override
	public ResultState onLoad() {
		return null;
	}

}
