/*
 * Shows a feedback form on a BaseActivity page whose onLoad reports success at once, so
 * onCreateSuccessedView builds the form straight away. Submitting trims the text, reads the user's
 * id from LocalUserInfo, shows a progress dialog and starts FeedbackSubmitThread, which is handed
 * this activity.
 */
package cn.evtevel.footballbrother.im.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

/**
 * Feedback (Me > feedback): up to 500 characters sent with the user's id; FeedbackHandler thanks
 * the user and closes the screen.
 */
public class MyFeedbookActivity extends BaseActivity implements View.OnClickListener {

	Activity act;
	EditText contentEdit;
	ProgressDialog progressDialog;
	String userId;
	String content;
	Handler handler = new FeedbackHandler(this);

	@Override
	public LoadingPage.ResultState onLoad() {
		return LoadingPage.ResultState.STATE_SUCCESSED;
	}

	@Override
	public View onCreateSuccessedView() {
		act = this;
		View rootView = ViewUtils.inflate(R.layout.activity_my_feedback);
		((TextView) rootView.findViewById(R.id.tv_base_title)).setText("意见反馈");
		contentEdit = (EditText) rootView.findViewById(R.id.feedback_content);
		contentEdit.addTextChangedListener(new FeedbackLengthWatcher(this));
		rootView.findViewById(R.id.feedback_submit).setOnClickListener(this);
		return rootView;
	}

	@Override
	public void onClick(View v) {
		// content and userId are set before the thread starts, since the thread gets only the
		// activity to read them from.
		content = contentEdit.getText().toString().trim();
		userId = LocalUserInfo.getInstance().getUserInfo(Constant.ID);
		progressDialog = new ProgressDialog(act);
		progressDialog.setMessage(getString(R.string.loading_submit_info));
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		// Each tap starts a new submission with a fresh progress dialog that a touch outside
		// cannot dismiss.
		new FeedbackSubmitThread(this).start();
	}
}
