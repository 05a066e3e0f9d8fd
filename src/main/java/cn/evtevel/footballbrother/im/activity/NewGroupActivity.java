/*
 * Creates a group in two steps: save rejects a blank name and opens GroupPickContactsActivity with
 * it. Then onActivityResult, on RESULT_OK for that request, shows a progress dialog and runs
 * CreateGroupTask on a worker thread with the picker's result. The form fields are kept on the
 * activity for the helpers it hands itself to.
 */
package cn.evtevel.footballbrother.im.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;

/**
 * 新建群组: name, introduction, public or private (private groups may let members invite). Saving
 * picks the members first, then creates the group.
 */
public class NewGroupActivity extends FragmentActivity {
	private static final int REQUEST_PICK_MEMBERS = 0;
	EditText groupNameEditText;
	EditText introductionEditText;
	CheckBox publicCheckBox;
	CheckBox memberInviteCheckBox;
	LinearLayout memberInviteLayout;
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_group);
		groupNameEditText = (EditText) findViewById(R.id.edit_group_name);
		introductionEditText = (EditText) findViewById(R.id.edit_group_introduction);
		publicCheckBox = (CheckBox) findViewById(R.id.cb_public);
		memberInviteCheckBox = (CheckBox) findViewById(R.id.cb_member_inviter);
		memberInviteLayout = (LinearLayout) findViewById(R.id.ll_open_invite);
		publicCheckBox.setOnCheckedChangeListener(new CheckedVisibilityListener(this));
	}

	/** The save button: with a name, go and pick the members. */
	public void save(View v) {
		// A name of spaces only counts as empty, though the picker receives the untrimmed text.
		if (TextUtils.isEmpty(groupNameEditText.getText().toString().trim())) {
			Toast.makeText(this, R.string.Group_name_cannot_be_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		startActivityForResult(new Intent(this, GroupPickContactsActivity.class).putExtra("groupName",
				groupNameEditText.getText().toString()), REQUEST_PICK_MEMBERS);
	}

	public void back(View v) {
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A picker closed without RESULT_OK leaves the form as it was and creates nothing.
		if (requestCode == REQUEST_PICK_MEMBERS && resultCode == RESULT_OK) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(getString(R.string.Is_to_create_a_group_chat));
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
			// The failure message is resolved here on the UI thread for the task to use.
			new Thread(new CreateGroupTask(this, data, getString(R.string.Failed_to_create_groups))).start();
		}
	}
}
