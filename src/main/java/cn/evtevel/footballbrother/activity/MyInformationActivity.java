/*
 * Builds the user's "me" page through the base class's loading hooks. onLoad returns success at
 * once without fetching anything. onCreateSuccessedView inflates the layout, shows the stored
 * nickname, avatar and personal description from LocalUserInfo, and makes this activity the click
 * listener for each row. onClick maps each row to another screen; the friends and settings rows
 * check loggedIn first and otherwise show a toast and open LoginActivity. The signature row is
 * started for a result with request code 12, and onActivityResult puts the returned text into the
 * signature view.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.base.LocalUserInfo;
import cn.evtevel.footballbrother.im.activity.GroupsActivity;
import cn.evtevel.footballbrother.im.activity.MyFriendActivity;
import cn.evtevel.footballbrother.im.activity.MySettingActivity;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ImageOptions;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.CircleImageView;
import cn.evtevel.footballbrother.widget.LoadingPage;

import com.nostra13.universalimageloader.core.ImageLoader;

public class MyInformationActivity extends BaseActivity implements
		View.OnClickListener {
	private RelativeLayout profileLayout;
	private RelativeLayout friendsLayout;
	private RelativeLayout settingLayout;
	private RelativeLayout renamePasswordLayout;
	private RelativeLayout ordersLayout;
	private RelativeLayout techStatsLayout;
	private RelativeLayout groupsLayout;
	private RelativeLayout versionLayout;
	private RelativeLayout signatureLayout;
	private TextView signatureText;
	private TextView phoneText;
	private RelativeLayout backLayout;
	private TextView titleView;
	private ImageView callImage;

	/**
	 * Request code 12 matches the signature row's startActivityForResult. On RESULT_OK, the
	 * returned "gerendesc" extra replaces the signature shown on the page.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 12:
				Log.i(">>>>>>>>>>>>>>>>>", data.toString());
				signatureText.setText(data.getStringExtra("gerendesc").equals(
						"") ? "" : data.getStringExtra("gerendesc"));
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backLayout:
			finish();
			break;

		case R.id.choiseSignatureLayout:
			Intent intent2 = new Intent(MyInformationActivity.this,
					SignatureActivity.class);
			startActivityForResult(intent2, 12);
			break;

		// Started without a request code, so this page receives no result when the profile editor
		// closes.
		case R.id.profileLayout:
			Intent intent3 = new Intent(this, MyDetailMessageActivity.class);
			startActivity(intent3);
			break;
		// The friends and settings rows open their screens only while loggedIn is true. Otherwise
		// they show a login prompt and start LoginActivity.
		case R.id.friendsLayout:
			if (loggedIn) {
				Intent intent4 = new Intent(this, MyFriendActivity.class);
				startActivity(intent4);
			} else {
				Toast.makeText(MyInformationActivity.this, "请登录", Toast.LENGTH_SHORT)
						.show();
				startActivity(new Intent(this, LoginActivity.class));
			}
			break;

		case R.id.settingLayout:
			if (loggedIn) {
				Intent intent5 = new Intent(this, MySettingActivity.class);
				startActivity(intent5);
			} else {
				Toast.makeText(MyInformationActivity.this, "请登录", Toast.LENGTH_SHORT)
						.show();
				startActivity(new Intent(this, LoginActivity.class));
			}
			break;

		case R.id.renamePasswordLayout:
			Intent intent6 = new Intent(this, RenamePasswordActivity.class);
			startActivity(intent6);
			break;

		case R.id.ordersLayout:
			Intent intent7 = new Intent(this, OrdersActivity.class);
			startActivity(intent7);
			break;

		case R.id.techStatsLayout:
			Intent intent8 = new Intent(this, TechStatisticsActivity.class);
			startActivity(intent8);
			break;

		case R.id.groupsLayout:
			Intent intent9 = new Intent(this, GroupsActivity.class);
			startActivity(intent9);
			break;
		
		// ACTION_CALL places the call directly instead of opening the dialer, which requires the
		// CALL_PHONE permission. The number is whatever text phoneText currently shows.
		case R.id.callImage:
			String phoneNumber = phoneText.getText().toString();
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
					+ phoneNumber));
			startActivity(intent);
			break;
		}
	}

	/**
	 * Every lookup goes through successedView, because this view is built and returned instead of
	 * being set with setContentView.
	 */
	@Override
	public View onCreateSuccessedView() {
		// 初始化界面的View
		View successedView = ViewUtils.inflate(R.layout.activity_my_information);
		ViewUtils.getContext();
		backLayout = (RelativeLayout) successedView
				.findViewById(R.id.backLayout);

		// 修改标题
		titleView = (TextView) successedView.findViewById(R.id.titleView);
		titleView.setText("我的");

		// 初始化好友界面
		friendsLayout = (RelativeLayout) successedView
				.findViewById(R.id.friendsLayout);

		// 初始化设置界面
		settingLayout = (RelativeLayout) successedView
				.findViewById(R.id.settingLayout);

		// 初始化修改密码界面
		renamePasswordLayout = (RelativeLayout) successedView
				.findViewById(R.id.renamePasswordLayout);
		// 初始化个人资料界面
		profileLayout = (RelativeLayout) successedView
				.findViewById(R.id.profileLayout);

		// 个人头像
		CircleImageView personalImage = (CircleImageView) successedView
				.findViewById(R.id.personalImage);
		TextView decrbleText = (TextView) successedView
				.findViewById(R.id.decrbleText);
		// The nickname and avatar URL are read from LocalUserInfo each time this view is built.
		decrbleText.setText(LocalUserInfo.getInstance().getUserInfo(Constant.NICHENG));
		ImageLoader.getInstance().displayImage(
				LocalUserInfo.getInstance().getUserInfo(Constant.TOUXIANGURL),
				personalImage, ImageOptions.getDisplayOptions());

		// 初始化订单界面
		ordersLayout = (RelativeLayout) successedView
				.findViewById(R.id.ordersLayout);

		// 初始化技术统计界面
		techStatsLayout = (RelativeLayout) successedView
				.findViewById(R.id.techStatsLayout);

		// 初始化群组界面
		groupsLayout = (RelativeLayout) successedView
				.findViewById(R.id.groupsLayout);

		versionLayout = (RelativeLayout) successedView
				.findViewById(R.id.versionLayout);
		callImage = (ImageView) successedView
				.findViewById(R.id.callImage);
		phoneText = (TextView) successedView
				.findViewById(R.id.phoneText);
		signatureLayout = (RelativeLayout) successedView
				.findViewById(R.id.choiseSignatureLayout);

		signatureText = (TextView) successedView
				.findViewById(R.id.signatureText);
		// Shows the stored personal description under the Constant.GERENDESC key, which
		// onActivityResult may later replace.
		signatureText
				.setText(LocalUserInfo.getInstance().getUserInfo(Constant.GERENDESC));
		try {
			PackageManager packagemanager = this.getPackageManager();
			packagemanager.getPackageInfo(this.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Every row below reports to this activity's onClick, which switches on the view id.
		profileLayout.setOnClickListener(this);
		friendsLayout.setOnClickListener(this);
		settingLayout.setOnClickListener(this);
		renamePasswordLayout.setOnClickListener(this);
		ordersLayout.setOnClickListener(this);
		techStatsLayout.setOnClickListener(this);
		groupsLayout.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		versionLayout.setOnClickListener(this);
		callImage.setOnClickListener(this);
		phoneText.setOnClickListener(this);
		signatureLayout.setOnClickListener(this);
		return successedView;
	}

	/**
	 * Guards the friends and settings rows. It starts as true.
	 */
	private boolean loggedIn = true;

	@Override
	public LoadingPage.ResultState onLoad() {
		// Nothing is fetched for this page, so success is returned immediately.
		return LoadingPage.ResultState.STATE_SUCCESSED;
	}
}
