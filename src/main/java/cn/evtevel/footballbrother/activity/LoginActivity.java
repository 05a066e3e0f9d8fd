/*
 * Logs a user in by phone number and password. login checks the network, trims and validates both
 * inputs and encodes the password, then shows a progress dialog and starts a LoginRequestThread
 * built with this activity, while handler is a LoginHandler built the same way. phone, password,
 * progressDialog and loggingIn are package-visible, so helpers in this package that receive the
 * activity can reach them. onCreate wires the views and may prefill the phone from the launching
 * intent.
 */
package cn.evtevel.footballbrother.activity;

import android.app.ProgressDialog;
import android.content.Intent;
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
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.im.domain.User;
import cn.evtevel.footballbrother.im.utils.NetworkUtils;
import cn.evtevel.footballbrother.utils.PasswordEncoder;
import cn.evtevel.footballbrother.utils.PhoneUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import com.easemob.util.HanziToPinyin;

/**
 * 登录页面
 *
 */
public class LoginActivity extends BaseActivity {

	private static final String TAG = "LoginActivity";
	public static final int REQUEST_CODE_SETNICK = 1;

	private EditText phoneInput;
	EditText passwordInput;
	private boolean resumeFlag = false;

	String phone;
	String password;
	ProgressDialog progressDialog;
	String pendingText;
	private RelativeLayout backLayout;
	private TextView titleView;
	boolean loggingIn;
	
	
	public static int ERROR = 101;

public Handler handler = new LoginHandler(this);

	private void initListeners() {
		backLayout.setOnClickListener(new LoginBackListener(this));
	}


	/**
	 * Chooses a user's grouping letter from the nick if it is non-empty, otherwise from the
	 * username. Type "item_new_friends" gets an empty header and a leading digit gets "#". Any
	 * other name gets the upper-cased first pinyin letter of its first character, falling back to
	 * "#" when that letter is outside a-z. The chosen name must be non-empty, because charAt(0) is
	 * read.
	 */
	protected void assignHeader(String type,User user){
		String headerName = null;
		if (!TextUtils.isEmpty(user.getNick())) {
			headerName = user.getNick();
		} else {
			headerName = user.getUsername();
		}
		if(type.equals("item_new_friends")) {
			user.setHeader("");
		} else if(Character.isDigit(headerName.charAt(0))){
			user.setHeader("#");
		} else {

			user.setHeader(HanziToPinyin.getInstance().get(headerName.substring(0, 1)).get(0).target.substring(0, 1).toUpperCase());
			char header = user.getHeader().toLowerCase().charAt(0);
			if (header < 'a' || header > 'z') {
				user.setHeader("#");
			}
		}
	}
	
	public void forget(View view) {
		startActivity(new Intent(this, ForgetActivity.class));
	}
	
	
	public void login(View view) {

		if (!NetworkUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
			return;
		}
		
		phone = phoneInput.getText().toString().trim();
		password = passwordInput.getText().toString().trim();


// The checks run in order: empty phone, empty password, then phone format. Only the first one that
// fails shows a toast; the 0 passed is Toast.LENGTH_SHORT.
if (TextUtils.isEmpty(phone)) {
	Toast.makeText(this,R.string.login_phone_empty,0).show();
			return;
		}
		if (TextUtils.isEmpty(password)) {
			Toast.makeText(this,R.string.login_password_empty,0).show();
			return;
		}
		if (!PhoneUtils.isPhoneNumber(phone)) {
			Toast.makeText(this,R.string.login_phone_invalid,0).show();
			return;
		}
		
		// 对密码进行加密处理
		
		password = PasswordEncoder.encode(password);
		

		// loggingIn becomes true before the dialog appears and the thread starts. A touch outside
		// the dialog does not dismiss it, and a back-press cancel goes to LoginCancelListener.
		loggingIn = true;
		progressDialog = new ProgressDialog(LoginActivity.this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setOnCancelListener(new LoginCancelListener(this));
		progressDialog.setMessage(getString(R.string.Is_landing));
		progressDialog.show();
		
		long start = System.currentTimeMillis();
		LoginRequestThread loginThread = new LoginRequestThread(this);
		loginThread.start();

	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		
		backLayout = (RelativeLayout) findViewById(R.id.tv_title_left_layout);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText("登录");
		phoneInput = (EditText) findViewById(R.id.et_firstregist_phone);
		passwordInput = (EditText) findViewById(R.id.et_firstregist_password);
		
		
		
		Intent intent = getIntent();
	
		
// The phone field is prefilled only when the "flag" extra is true; a missing extra counts as
// false.
if (Boolean.valueOf(intent.getBooleanExtra("flag", false))) {

			phoneInput.setText(intent.getStringExtra("phone"));
		}
		
		phoneInput.addTextChangedListener(new LoginPhoneWatcher(this));
	
		initListeners();
		
	}

	@Override
	public ResultState onLoad() {
		return null;
	}

	@Override
	public View onCreateSuccessedView() {
		return null;
	}
	
	// 去注册页面（点击注册按钮）
	public void register(View v) {
		// 清楚之前填的一些数据
		LocalUserInfo.getInstance().removeRegUserInfo();
		startActivityForResult(new Intent(this, NewRegistActivity.class), 0);
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		if (resumeFlag) {
		}
	}


}
