/*
 * Shows a greeting screen where the user types a message to send with a contact request to the
 * user whose id comes in the intent extra "userId". onCreateSuccessedView builds the view and
 * reads that id. onLoad reports success at once, so no data is fetched. Tapping send checks, in
 * order, for an empty message, the user's own id, and an existing contact, with a separate notice
 * for a blacklisted one. Only then does it show a progress dialog and hand the message to
 * AddContactTask on a new thread.
 */
package cn.evtevel.footballbrother.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.application.BaseApplication;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.im.activity.MyAlertDialog;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import com.easemob.chat.EMContactManager;

/**
 * 打招呼界面
 */
public class AddFriendActivity extends BaseActivity implements OnClickListener {

	private RelativeLayout backLayout;
	private TextView sendView;
	private TextView greetingView;
	private EditText messageInput;

	/**
	 * Id of the user to greet, read in onCreateSuccessedView and compared in onClick; a missing
	 * extra leaves it null, which equals() against the own user name treats as not self.
	 */
	String userId;

	@Override
	public View onCreateSuccessedView() {

		// Reuses the activity_add_group layout; only its reason box, back layout, title and
		// right-hand text view are used here.
		View view = ViewUtils.inflate(R.layout.activity_add_group);

		userId = getIntent().getStringExtra("userId");
		messageInput = (EditText) view.findViewById(R.id.edittext_reason);
		backLayout = (RelativeLayout) view.findViewById(R.id.layout_back);
		greetingView = (TextView) view.findViewById(R.id.tv_title);
		sendView = (TextView) view.findViewById(R.id.iv_right);
		
		// The right-hand title view is made visible and relabelled so it acts as the send button.
		sendView.setVisibility(View.VISIBLE);
		greetingView.setText("打招呼");
		sendView.setText("发送");

		backLayout.setOnClickListener(this);
		sendView.setOnClickListener(this);
		
		return view;
	}

	@Override
	public ResultState onLoad() {
		return ResultState.STATE_SUCCESSED;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_back:

			finish();

			break;
		case R.id.iv_right:

			final String send_msg = messageInput.getText().toString();

			// An empty message stops here with a toast; a message of only spaces is not empty and
			// goes on.
			if (TextUtils.isEmpty(send_msg)) {
				Toast.makeText(this, "请随便说点什么吧", Toast.LENGTH_SHORT).show();
			} else {
				final String stri = getResources().getString(
						R.string.add_contact);

				// Sending to your own user name is refused with an alert instead of a request.
				if (BaseApplication.getInstance().getUserName()
						.equals(userId)) {
					String str = getString(R.string.not_add_myself);
					startActivity(new Intent(this, MyAlertDialog.class).putExtra("msg", str));

				} else {
					
					// 判断是否已经是好友
					if (ViewUtils.getContactList().containsKey(userId)) {
						// 提示已在好友列表中(在黑名单列表里)，无需添加
						if (EMContactManager.getInstance()
								.getBlackListUsernames().contains(userId)) {
							startActivity(new Intent(
									this,
									MyAlertDialog.class)
									.putExtra("msg", "此用户已是你好友(被拉黑状态)，从黑名单列表中移出即可"));
							// Returns early so neither the plain already-a-friend notice nor the
							// progress dialog follows.
							return;
						}
						String strin = getString(R.string.This_user_is_already_your_friend);
						startActivity(new Intent(this, MyAlertDialog.class).putExtra("msg", strin));
						return;
					}

					// Outside touches cannot dismiss the dialog, so it stays up while the request
					// runs; the task receives it together with the message.
					final ProgressDialog pd = new ProgressDialog(this);
					pd.setMessage(stri);
					pd.setCanceledOnTouchOutside(false);
					pd.show();

					// The request runs on its own thread so the click handler, which runs on the
					// main thread, does not block.
					new Thread(new AddContactTask(this, send_msg, pd)).start();
				}
			}

			break;

		default:
			break;
		}
	}
}
