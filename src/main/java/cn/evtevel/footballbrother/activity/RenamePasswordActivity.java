/*
 * Changes the password of the signed-in user. The phone number comes from LocalUserInfo, and the
 * old password, new password and confirmation come from three input fields. changePassword checks
 * them in order and then starts UpdatePasswordTask behind a progress dialog. logout clears the
 * "regisUser" preferences and asks BaseApplication to log out with an EaseLogoutCallback.
 */
package cn.evtevel.footballbrother.activity;

import android.app.ProgressDialog;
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
import cn.evtevel.footballbrother.application.BaseApplication;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.PhoneUtils;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

public class RenamePasswordActivity extends BaseActivity implements
		View.OnClickListener {

	private RelativeLayout backLayout;// 返回键

	private Button submitButton;

	private TextView titleView;

	private EditText confirmPasswordEdit;

	private EditText newPasswordEdit;

	ProgressDialog progressDialog;// 正在加载

	private EditText oldPasswordEdit;

	public static int ERROR = 101;

	@Override
	public LoadingPage.ResultState onLoad() {
		return LoadingPage.ResultState.STATE_SUCCESSED;
	}

	@Override
	public View onCreateSuccessedView() {
		View rootView = ViewUtils.inflate(R.layout.activity_rename_password);

		backLayout = (RelativeLayout) rootView.findViewById(R.id.back_layout);
		titleView = (TextView) rootView.findViewById(R.id.tv_base_title);
		titleView.setText("修改密码");
		// Logs the values of the contact list returned by ViewUtils each time the view is built.
		LogUtils.v("查看好友数===="+ViewUtils.getContactList().values());
		// The old-password field is looked up with the id et_phone_forgetpassword, and the other
		// two reuse ids from the sign-up layout.
		oldPasswordEdit = ((EditText) rootView
				.findViewById(R.id.et_phone_forgetpassword));
		newPasswordEdit = ((EditText) rootView
				.findViewById(R.id.et_password_forgetpassword));
		confirmPasswordEdit = ((EditText) rootView
				.findViewById(R.id.confirmpsw_regist));
		submitButton = (Button) rootView
				.findViewById(R.id.btn_applyedit_serverpassword);
		submitButton.setOnClickListener(this);
		bindListeners();
		return rootView;
	}

	private void bindListeners() {
		// Tapping the back area is handled by ActivityFinishListener2, built around this activity.
		backLayout.setOnClickListener(new ActivityFinishListener2(this));
	}

	public Handler handler = new PasswordChangeHandler(this);

	private void changePassword() {
		// The phone number is not typed here. An empty stored value stops the change with a prompt
		// to log in again.
		String phone = LocalUserInfo.getInstance().getUserInfo(Constant.SHOUJI);
		String newPassword = newPasswordEdit.getText().toString().trim();
		String confirm = confirmPasswordEdit.getText().toString().trim();
		// phoneCode holds the old password, and it is passed to UpdatePasswordTask in that role.
		String phoneCode = oldPasswordEdit.getText().toString().trim();

		if (TextUtils.isEmpty(phone)) {
			Toast.makeText(this, "请重新登录，再试", Toast.LENGTH_SHORT).show();
			oldPasswordEdit.requestFocus();
		} else if (!(PhoneUtils.isPhoneNumber(phone))) {
			Toast.makeText(this, ViewUtils.getString(R.string.error_phone_invalid),
					Toast.LENGTH_SHORT).show();
			oldPasswordEdit.requestFocus();
		} else if (TextUtils.isEmpty(phoneCode)) {
			Toast.makeText(this, "旧密码不为空", Toast.LENGTH_SHORT).show();
			oldPasswordEdit.requestFocus();
		} else if (TextUtils.isEmpty(newPassword)) {
			Toast.makeText(this, ViewUtils.getString(R.string.error_password_null),
					Toast.LENGTH_SHORT).show();
			newPasswordEdit.requestFocus();

		} else if (TextUtils.isEmpty(confirm)) {
			Toast.makeText(this, ViewUtils.getString(R.string.error_confirmpsw_null),
					Toast.LENGTH_SHORT).show();
			confirmPasswordEdit.requestFocus();
		} else if (!newPassword.equals(confirm)) {
			Toast.makeText(this, ViewUtils.getString(R.string.error_password_mismatch),
					Toast.LENGTH_SHORT).show();
			confirmPasswordEdit.requestFocus();
		} else if (newPassword.length() < 6) {
			Toast.makeText(this, "密码不少于6位", Toast.LENGTH_SHORT).show();
			newPasswordEdit.requestFocus();
		} else if (!newPassword.matches("^[A-Za-z0-9]+$")) {
			Toast.makeText(this, "密码只能为字母或数字", Toast.LENGTH_SHORT).show();
			newPasswordEdit.requestFocus();
		} else if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(newPassword)) {

		} else {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(getResources().getString(
					R.string.renamepassword_progress));
			progressDialog.show();
			// The task receives the stored phone, the old password and the new password, in that
			// order.
			new UpdatePasswordTask(this, phone, phoneCode, newPassword).start();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_applyedit_serverpassword:
			changePassword();
			break;
		case R.id.btn_vcode2_regist:
			// This branch reads the phone number from the old-password field before checking it
			// and starting SendVerifyCodeTask.
			String phone = oldPasswordEdit.getText().toString().trim();
			if (TextUtils.isEmpty(phone)) {
				Toast.makeText(this, ViewUtils.getString(R.string.error_phone_null),
						Toast.LENGTH_SHORT).show();
				oldPasswordEdit.requestFocus();
			} else if (!(PhoneUtils.isPhoneNumber(phone))) {
				Toast.makeText(this, ViewUtils.getString(R.string.error_phone_invalid),
						Toast.LENGTH_SHORT).show();
				oldPasswordEdit.requestFocus();
			} else {
				new SendVerifyCodeTask(this, phone).start();
			}
			break;
		}
	}

	void logout() {// 注销
		SharedPreferences sharedPreferences = getSharedPreferences("regisUser",
				MODE_PRIVATE);
		// commit() writes the cleared preferences at once, before the application logout is
		// requested.
		sharedPreferences.edit().clear().commit();
		BaseApplication.getInstance().logout(new EaseLogoutCallback(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
