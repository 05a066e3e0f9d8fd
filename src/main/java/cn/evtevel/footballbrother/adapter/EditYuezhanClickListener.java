/*
 * Opens PublishYuezhanActivity in edit mode, with "editor" under its TAG key. The stored code
 * values of one match go under lowercase extra keys. The adapter's activity starts the page with
 * request code 101, so that activity's onActivityResult receives the result of the edit.
 */
package cn.evtevel.footballbrother.adapter;

import android.content.Intent;
import android.view.View;

import cn.evtevel.footballbrother.activity.PublishYuezhanActivity;

/**
 * 编辑约战：以 "editor" 方式打开发布页，带上这条约战的各项原值（代码值，不是显示文字）。
 * 返回约战管理页时列表会重新加载。
 */
class EditYuezhanClickListener implements View.OnClickListener {
	final YuezhanManagerAdapter adapter;
	/**
	 * The values are captured when the listener is built, so a click sends them even if the list
	 * changes afterwards.
	 */
	private final String fightId;
	private final String teamId;
	private final String fightType;
	private final String placeType;
	private final String feeType;
	private final String judgment;
	private final String fightTime;
	private final String place;
	private final String address;
	private final String declaration;

	EditYuezhanClickListener(YuezhanManagerAdapter adapter, String fightId, String teamId,
			String fightType, String placeType, String feeType, String judgment,
			String fightTime, String place, String address, String declaration) {
		this.adapter = adapter;
		this.fightId = fightId;
		this.teamId = teamId;
		this.fightType = fightType;
		this.placeType = placeType;
		this.feeType = feeType;
		this.judgment = judgment;
		this.fightTime = fightTime;
		this.place = place;
		this.address = address;
		this.declaration = declaration;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, PublishYuezhanActivity.class);
		intent.putExtra(PublishYuezhanActivity.TAG, "editor");
		intent.putExtra("id", fightId);
		intent.putExtra("teamid", teamId);
		intent.putExtra("fighttype", fightType);
		intent.putExtra("placetype", placeType);
		intent.putExtra("feetype", feeType);
		intent.putExtra("judgment", judgment);
		intent.putExtra("fighttime", fightTime);
		intent.putExtra("place", place);
		intent.putExtra("address", address);
		intent.putExtra("declaration", declaration);
		// Request code 101 lets the caller tell this edit apart from its other results.
		adapter.activity.startActivityForResult(intent, 101);
	}
}
