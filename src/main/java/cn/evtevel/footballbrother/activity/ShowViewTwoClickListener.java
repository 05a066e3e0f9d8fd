/*
 * Stores this listener's type as the activity's pending defaultValue, then opens view two through
 * Util. ConfirmTypeClickListener later applies and clears that value.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;

import cn.evtevel.footballbrother.utils.Util;

class ShowViewTwoClickListener implements View.OnClickListener {

	final PublishYuezhanActivity publishActivity;
	private final String type;

	ShowViewTwoClickListener(PublishYuezhanActivity publishYuezhanActivity, String type) {
		this.publishActivity = publishYuezhanActivity;
		this.type = type;
	}

	@Override
	public void onClick(View v) {
		publishActivity.defaultValue = type;
		Util.showViewTwo();
	}
}
