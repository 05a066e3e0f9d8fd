/*
 * Shows a list of nearby teams through NearTeamAdapter, with a title bar whose left button closes
 * the screen and whose right2 button opens MyInformationActivity.
 */
package cn.evtevel.footballbrother.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

/**
 * 附近的球队
 */
public class NearTeamActivity extends BaseActivity implements
		View.OnClickListener {
	private View contentView;
	private ListView listView;
	private NearTeamAdapter adapter;
	/**
	 * These are the title bar's left, right2 and right1 buttons, in that order.
	 */
	private ImageButton imageButton1, imageButton2, imageButton3;

	/** Finds the title bar's buttons: left (back), right2 (my information) and right1. */
	private void bindButtons(View view) {
		imageButton1 = (ImageButton) view.findViewById(R.id.title_layout_left_imageButton);
		imageButton2 = (ImageButton) view.findViewById(R.id.title_layout_right2_imageButton);
		imageButton3 = (ImageButton) view.findViewById(R.id.title_layout_right1_imageButton);
	}

	@Override
	public View onCreateSuccessedView() {
		contentView = ViewUtils.inflate(R.layout.activity_near_team);
		listView = (ListView) contentView.findViewById(R.id.team_list_view);
		bindButtons(contentView);
		imageButton1.setVisibility(View.VISIBLE);
		imageButton2.setVisibility(View.VISIBLE);
		// right1 is hidden and gets no listener.
		imageButton3.setVisibility(View.GONE);
		imageButton1.setOnClickListener(this);
		imageButton2.setOnClickListener(this);
		adapter = new NearTeamAdapter(this);
		listView.setAdapter(adapter);
		return contentView;
	}

	@Override
	public ResultState onLoad() {
		// The content needs no background load, so the base page always reports success.
		return ResultState.STATE_SUCCESSED;
	}

	@Override
	public void onClick(View v) {
		// Clicks from any other view id are ignored.
		switch (v.getId()) {
		case R.id.title_layout_left_imageButton:
			finish();
			break;
		case R.id.title_layout_right2_imageButton:
			// The team list stays open underneath, so back returns here.
			startActivity(new Intent(this, MyInformationActivity.class));
			break;
		}
	}
}
