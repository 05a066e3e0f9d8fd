/*
 * Shows the publish category list, titled 分类, where the only wired category, publish1 (约战), opens
 * YuezhanManagerActivity. onLoad always reports success, and the screen is built in
 * onCreateSuccessedView. One click handler serves both the category row and the back area, telling
 * them apart by view id.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

/**
 * 发布分类选择界面
 */
public class PublishManagerActivity extends BaseActivity implements View.OnClickListener {
	private View rootView;
	private LinearLayout yuezhanLayout;
	
	@Override
	public View onCreateSuccessedView() {
		rootView = ViewUtils.inflate(R.layout.activity_publish_manager);
		RelativeLayout backLayout = (RelativeLayout) rootView.findViewById(R.id.backLayout);
		TextView titleView = (TextView) rootView.findViewById(R.id.headTitleContent);
		backLayout.setOnClickListener(this);
		titleView.setText("分类");
		
		// Only this one category row gets a click listener; other rows in the layout stay inert.
		yuezhanLayout = (LinearLayout) rootView.findViewById(R.id.publish1);
		yuezhanLayout.setOnClickListener(this);
		return rootView;
	}

	@Override
	public LoadingPage.ResultState onLoad() {
		return LoadingPage.ResultState.STATE_SUCCESSED;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.publish1:// 约战
			LogUtils.v("约战");
			Intent intent1 = new Intent(this, YuezhanManagerActivity.class);
			// The new screen is started without a request code, so no result comes back here.
			startActivity(intent1);
			break;
		case R.id.backLayout:// 返回
			// Back just closes this screen without setting a result.
			finish();
			break;
		default:
			break;
		}
	}
	
}
