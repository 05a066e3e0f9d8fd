package cn.evtevel.footballbrother.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * When the phone number changes, the password typed for the old number is cleared.
 */
class LoginPhoneWatcher implements TextWatcher {
	final LoginActivity activity;

	LoginPhoneWatcher(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.passwordInput.setText(null);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
