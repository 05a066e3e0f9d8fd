package cn.evtevel.footballbrother.im.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.utils.CacheUtils;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

/**
 * Settings (Me > settings): shows the cache's size and clears it, and logs out. Both ask first in
 * a dialog; hideDialog closes it.
 */
public class MySettingActivity extends BaseActivity implements View.OnClickListener {

	Activity act;
	TextView cacheText;
	/** Hears how the server took the logout (99 done, 101 failed, 102 parameter error). */
	Handler handler = new MySettingLogoutHandler(this);
	private Dialog dialog;

	@Override
	public LoadingPage.ResultState onLoad() {
		return LoadingPage.ResultState.STATE_SUCCESSED;
	}

	@Override
	public View onCreateSuccessedView() {
		act = this;
		View rootView = ViewUtils.inflate(R.layout.activity_my_setting);
		((TextView) rootView.findViewById(R.id.tv_base_title)).setText("设置");
		cacheText = (TextView) rootView.findViewById(R.id.setting_cache_size);
		cacheText.setText(CacheUtils.getCacheSize(act));
		rootView.findViewById(R.id.setting_clear_cache).setOnClickListener(this);
		rootView.findViewById(R.id.setting_logout).setOnClickListener(this);
		return rootView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setting_clear_cache:
			showDialog("确定清除缓存吗？", new MySettingClearCacheListener(this));
			break;
		case R.id.setting_logout:
			showDialog("确定退出登录吗？", new LogoutDialogListener(this));
			break;
		default:
			break;
		}
	}

	/** Asks with message; OK runs okListener, cancel only closes the dialog. */
	private void showDialog(String message, View.OnClickListener okListener) {
		dialog = new Dialog(this, R.style.custom_dialog);
		dialog.setContentView(R.layout.alert_dialog);
		((TextView) dialog.findViewById(R.id.alert_message)).setText(message);
		dialog.findViewById(R.id.alert_ok).setOnClickListener(okListener);
		dialog.findViewById(R.id.alert_cancel).setOnClickListener(new MySettingDismissListener(this));
		dialog.show();
	}

	void hideDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
