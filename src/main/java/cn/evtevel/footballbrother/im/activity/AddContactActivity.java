/*
 * Lets the user type an account name and send that user a chat friend request. A search tap only
 * checks the text is non-empty and shows the name in the result row; no server lookup happens. A
 * tap on the indicator then runs addContact, which refuses the user's own name and existing
 * contacts. Otherwise it sends the request on a worker thread while a progress dialog blocks the
 * screen. The outcome is shown as a toast on the UI thread.
 */
package cn.evtevel.footballbrother.im.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.application.BaseApplication;
import cn.evtevel.footballbrother.utils.ViewUtils;

import com.easemob.chat.EMContactManager;

/** 添加好友: find a user by account and send a friend request. */
public class AddContactActivity extends FragmentActivity implements View.OnClickListener {
	private EditText accountEdit;
	private LinearLayout searchedLayout;
	private TextView nameText;
	private Button searchButton;
	/**
	 * Set only by a successful search tap; addContact reads it.
	 */
	private String toAddUsername;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_contact);
		accountEdit = (EditText) findViewById(R.id.edit_note);
		searchedLayout = (LinearLayout) findViewById(R.id.ll_user);
		nameText = (TextView) findViewById(R.id.name);
		searchButton = (Button) findViewById(R.id.search);
		searchButton.setOnClickListener(this);
		findViewById(R.id.indicator).setOnClickListener(this);
		findViewById(R.id.back).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.search) {
			String name = accountEdit.getText().toString().trim();
			// Whitespace-only input is trimmed to empty here, so it is refused with a toast.
			if (TextUtils.isEmpty(name)) {
				Toast.makeText(this, R.string.Please_enter_a_username, Toast.LENGTH_SHORT).show();
				return;
			}
			toAddUsername = name;
			searchedLayout.setVisibility(View.VISIBLE);
			nameText.setText(toAddUsername);
		} else if (id == R.id.indicator) {
			addContact();
		} else if (id == R.id.back) {
			finish();
		}
	}

	/** Sends the request with a greeting; the other user's answer arrives as a contact event. */
	private void addContact() {
		// Compares with the logged-in user's name, so users cannot befriend themselves.
		if (toAddUsername.equals(BaseApplication.getInstance().getUserName())) {
			Toast.makeText(this, R.string.not_add_myself, Toast.LENGTH_SHORT).show();
			return;
		}
		// A name already present as a key in the local contact map counts as a friend already.
		if (ViewUtils.getContactList().containsKey(toAddUsername)) {
			Toast.makeText(this, R.string.This_user_is_already_your_friend, Toast.LENGTH_SHORT).show();
			return;
		}
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.Is_sending_a_request));
		// The dialog can't be dismissed by an outside tap; only the worker's result callbacks
		// close it.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		// The addContact call blocks on the network, so it runs off the UI thread. Both outcomes
		// post back with runOnUiThread because the dialog and toasts must be touched on the UI
		// thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The greeting sent with the request is the Add_a_friend string.
					EMContactManager.getInstance().addContact(toAddUsername, getString(R.string.Add_a_friend));
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							progressDialog.dismiss();
							Toast.makeText(AddContactActivity.this, R.string.send_successful, Toast.LENGTH_SHORT).show();
						}
					});
				} catch (final Exception e) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							progressDialog.dismiss();
							// The exception's message is appended to the failure text.
							Toast.makeText(AddContactActivity.this, getString(R.string.Request_add_buddy_failure) + e.getMessage(),
									Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		}).start();
	}
}
