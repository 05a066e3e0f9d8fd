/*
 * Shows a titled form whose text box starts with the current user's nickname from BaseApplication,
 * and gives the save button a NickUpdateClickListener built with this activity. Because onLoad
 * reports success at once, the loading page goes straight to the view that onCreateSuccessedView
 * builds.
 */
package cn.evtevel.footballbrother.im.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.application.BaseApplication;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

/**
 * Sets the nickname that the chat service's offline pushes show (NickUpdateClickListener saves it).
 */
public class OfflinePushNickActivity extends BaseActivity {

	EditText nickEditText;
	ProgressDialog progressDialog;

	@Override
	public LoadingPage.ResultState onLoad() {
		// No data is fetched before the form is built, so this screen has no loading or error
		// state of its own.
		return LoadingPage.ResultState.STATE_SUCCESSED;
	}

	@Override
	public View onCreateSuccessedView() {
		View rootView = ViewUtils.inflate(R.layout.activity_offline_push_nick);
		((TextView) rootView.findViewById(R.id.tv_base_title)).setText("推送昵称");
		// The field stays null until the success view is built, so anything reading the typed
		// nickname through this activity must run after this method.
		nickEditText = (EditText) rootView.findViewById(R.id.et_push_nick);
		nickEditText.setText(BaseApplication.currentUserNick);
		rootView.findViewById(R.id.btn_save_push_nick).setOnClickListener(new NickUpdateClickListener(this));
		return rootView;
	}
}
