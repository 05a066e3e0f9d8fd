/*
 * Click handler for the last guide page; it reaches the activity's preferences and context through
 * the adapter.
 */
package cn.evtevel.footballbrother.maskingout;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.im.activity.NewMainActivity;

/**
 * 点击完成引导,启动主页
 *
 */
class FinishGuideClickListener implements View.OnClickListener{
	final MaskingOutPagerAdapter adapter;

	FinishGuideClickListener(MaskingOutPagerAdapter maskingPagerAdapter) {
		this.adapter = maskingPagerAdapter;
	}

	@Override
	public void onClick(View v) {
		// commit writes synchronously, so isFirst is already stored as false when the main
		// activity starts.
		adapter.activity.preferences.edit().putBoolean("isFirst",false).commit();
		adapter.activity.startActivity(new Intent(adapter.activity,NewMainActivity.class));
		
	}
}
