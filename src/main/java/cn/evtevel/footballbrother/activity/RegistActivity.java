/*
 * Shows a sign-up form for phone number, password, confirmation, verification code and role, and
 * checks the input before handing work to background threads. The "get code" button checks the
 * phone number and starts VerifyCodeThread2. The submit button runs validateAndRegister, which
 * shows a progress dialog and starts RegistThread. Each thread is given this activity, so it can
 * reach the Handler fields and the shared state (phone, roleType, progressDialog, the preferences
 * editor). The countdown timer on the code button is cleared in onDestroy.
 */
package cn.evtevel.footballbrother.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.utils.PhoneUtils;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;
import cn.evtevel.footballbrother.widget.ResizeLayout;
import cn.evtevel.footballbrother.widget.TimeButton;

public class RegistActivity extends BaseActivity implements View.OnClickListener {
	private static final int ACTION_SEND_CODE = 1;
	private static final int ACTION_CHECK_CODE = 2;
	private static final int ACTION_REGISTER = 1;
	private String[] roleNames = new String[] { "学生", "社会人士" };
	protected static final String TAG = "RegistActivity";
	ProgressDialog progressDialog;

	private EditText confirmEdit;
	private EditText phoneEdit;
	private EditText passwordEdit;
	private EditText codeEdit;
	private Button submitButton;

	private static final int COUNTDOWN_SECONDS = 30;
	RelativeLayout formLayout;
	private RelativeLayout clickableLayout;
	private ResizeLayout resizeLayout;

	private Spinner roleSpinner;
	private TextView tipView;
	private TextView titleView;
	public static int ERROR = 101;
	SharedPreferences.Editor editor;
	private SharedPreferences share;
	String phone;
	TimeButton timeButton;
	/**
	 * Starts as "1" before any selection. Validation only checks that it is not empty.
	 */
	String roleType = "1";

	@Override
	public LoadingPage.ResultState onLoad() {
		// Reports success at once, because this screen needs no data before its view is built.
		return LoadingPage.ResultState.STATE_SUCCESSED;
	}

	@Override
	public View onCreateSuccessedView() {
		View rootView = ViewUtils.inflate(R.layout.activity_regist_form);
		resizeLayout = (ResizeLayout) rootView.findViewById(R.id.layout_regist);

		// Opens the "regisUser" preferences file. The editor is kept in a field so that other code
		// holding this activity can write to it.
		share = getSharedPreferences("regisUser", MODE_PRIVATE);
		editor = share.edit();
		clickableLayout = (RelativeLayout) rootView.findViewById(R.id.back_layout);
		titleView = (TextView) rootView.findViewById(R.id.tv_base_title);
		titleView.setText("注册");
		phoneEdit = (EditText) rootView.findViewById(R.id.et_phone_forgetpassword);
		passwordEdit = (EditText) rootView.findViewById(R.id.et_password_forgetpassword);

		confirmEdit = (EditText) rootView.findViewById(R.id.confirmpsw_regist);
		timeButton = ((TimeButton) rootView.findViewById(R.id.btn_vcode2_regist));
		codeEdit = (EditText) rootView.findViewById(R.id.et_vcode_regist);
		formLayout = ((RelativeLayout) rootView.findViewById(R.id.form_regiest));
		submitButton = (Button) rootView.findViewById(R.id.btn_applyedit);
		// The timer is initialised before it is configured. setLength(1 * 60 * 1000L) gives 60000
		// ms, so the countdown runs for 60 seconds.
		timeButton.initTimer();
		timeButton.setTextAfter("s").setTextBefore("获取验证码").setLength(1 * 60 * 1000L);
		timeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		roleSpinner = (Spinner) rootView.findViewById(R.id.spinner_regist);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, roleNames);// 绑定数据到Adapter上
		roleSpinner.setAdapter(adapter);
		// Selects index 1 ("社会人士") in roleNames when the form opens.
		roleSpinner.setSelection(1, true);
		// The drop-down layout is set on the adapter after it is attached. It takes effect when
		// the list is next opened.
		adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
		bindListeners();
		return rootView;
	}

	private void bindListeners() {
		// Listeners are bound only after onCreateSuccessedView has assigned every view, because
		// each listener is built around this activity.
		resizeLayout.setOnResizeListener(new RegistScrollListener(this));
		clickableLayout.setOnClickListener(new RegistFinishClickListener(this));
		// 为Spinner绑定监听器
		roleSpinner.setOnItemSelectedListener(new RegistIdentitySelectListener(this));

	}

	/**
	 * Created with the activity instance when the field is initialised, so it exists before any
	 * thread can post to it.
	 */
	public Handler handler = new RegistResultHandler(this);

	/**
	 * Checks the fields in a fixed order and stops at the first failure, showing a toast and
	 * focusing the related field. Emptiness is checked before length and character checks. For
	 * example, "abc12" fails the six-character minimum, while "abc_123" passes the length check
	 * and then fails the letters-and-digits pattern. Only when every check passes is the progress
	 * dialog shown and RegistThread started with the password and code.
	 */
	private void validateAndRegister() {
		// The phone number goes into the field, not a local variable, so it stays readable through
		// the activity after the thread starts.
		phone = phoneEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString().trim();
		String confirm = confirmEdit.getText().toString().trim();
		String code = codeEdit.getText().toString().trim();

		if (TextUtils.isEmpty(phone)) {
			Toast.makeText(this, ViewUtils.getString(R.string.error_phone_null), Toast.LENGTH_SHORT).show();
			phoneEdit.requestFocus();
		} else if (!(PhoneUtils.isPhoneNumber(phone))) {
			Toast.makeText(this, ViewUtils.getString(R.string.error_phone_invalid), Toast.LENGTH_SHORT).show();
			phoneEdit.requestFocus();
		} else if (TextUtils.isEmpty(password)) {
			Toast.makeText(this, ViewUtils.getString(R.string.error_password_null), Toast.LENGTH_SHORT).show();
			passwordEdit.requestFocus();

		} else if (TextUtils.isEmpty(confirm)) {
			Toast.makeText(this, ViewUtils.getString(R.string.error_confirmpsw_null), Toast.LENGTH_SHORT).show();
			confirmEdit.requestFocus();
		} else if (!password.equals(confirm)) {
			Toast.makeText(this, ViewUtils.getString(R.string.error_password_mismatch), Toast.LENGTH_SHORT).show();
			confirmEdit.requestFocus();
		} else if (TextUtils.isEmpty(roleType)) {
			Toast.makeText(this, ViewUtils.getString(R.string.error_role_null), Toast.LENGTH_SHORT).show();
			confirmEdit.requestFocus();
		} else if (TextUtils.isEmpty(code)) {
			Toast.makeText(this, ViewUtils.getString(R.string.error_vcode_null), Toast.LENGTH_SHORT).show();
			codeEdit.requestFocus();
		} else if (password.length() < 6) {
			Toast.makeText(this, "密码不少于6位", Toast.LENGTH_SHORT).show();
			passwordEdit.requestFocus();
		} else if (!password.matches("^[A-Za-z0-9]+$")) {
			Toast.makeText(this, "密码只能为字母或数字", Toast.LENGTH_SHORT).show();
			passwordEdit.requestFocus();
		} else if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {

		} else {
			// The dialog is stored in a field so it can be dismissed later, after the background
			// thread has started.
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(getResources().getString(R.string.regist_progress));
			progressDialog.show();
			new RegistThread(this, password, code).start();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_vcode2_regist:
			// This local variable shadows the field. Requesting a code does not change the stored
			// phone.
			String phone = phoneEdit.getText().toString().trim();
			if (TextUtils.isEmpty(phone)) {
				Toast.makeText(this, ViewUtils.getString(R.string.error_phone_null), Toast.LENGTH_SHORT).show();
				phoneEdit.requestFocus();
			} else if (!(PhoneUtils.isPhoneNumber(phone))) {
				Toast.makeText(this, ViewUtils.getString(R.string.error_phone_invalid), Toast.LENGTH_SHORT).show();
				phoneEdit.requestFocus();
			} else {
				new VerifyCodeThread2(this, phone).start();
			}
			break;
		case R.id.btn_applyedit:
			validateAndRegister();
			break;
		}
	}

	public Handler hdler = new VerifyCodeHandler(this);

	Handler uiHandler = new RegistProgressHandler(this);

	@Override
	protected void onDestroy() {
		// Stops the button's countdown before the activity is torn down.
		timeButton.clearTimer();
		super.onDestroy();
	}

}
