/*
 * Shows the teams a given user belongs to, fetched by that user's id through TeamsByUserProtocol.
 * onLoad reads the userId extra and fetches the bean, mapping an exception to the error state,
 * null to empty and anything else to success. onCreateSuccessedView then inflates the layout,
 * binds the teams to a TeamGroupAdapter, and hands title-bar and item clicks to CloseClickListener
 * and BelongTeamItemClickListener.
 */
package cn.evtevel.footballbrother.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.adapter.TeamGroupAdapter;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.bean.TeamListBean;
import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.protocol.TeamsByUserProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

import java.util.List;

/**
 * 选择所属球队页面
 * 
 */
public class NewNowBelongTeamActivity extends BaseActivity {

	private RelativeLayout titleLayout;

	private TextView hiddenText, titleText;

	Activity activity;

	private TeamListBean teamListBean;
	List<TeamGroup> teams;

	private String userId;

	private View rootView;

	private ListView teamListView;
	private TeamGroupAdapter teamAdapter;

	private Intent intent;

	private void initViews() {
		titleLayout = (RelativeLayout) rootView.findViewById(R.id.rl_title_bar);
		hiddenText = (TextView) rootView.findViewById(R.id.txt_title_bar_right);
		// INVISIBLE rather than GONE, so the right-hand text still takes its place in the title
		// bar.
		hiddenText.setVisibility(View.INVISIBLE);
		titleText = (TextView) rootView.findViewById(R.id.txt_title_bar_back);
		titleText.setText("现效力球队");

		teamListView = (ListView) rootView.findViewById(R.id.lv_show_battle_team);
	}

	private void initAdapter() {
		// Uses teams and activity, both set by onLoad before this view is built.
		teamAdapter = new TeamGroupAdapter(teams, activity);
		teamListView.setAdapter(teamAdapter);
	}

	@Override
	public View onCreateSuccessedView() {
		rootView = ViewUtils.inflate(R.layout.layout_new_battle_team);
		initViews();
		initAdapter();
		bindListeners();
		return rootView;
	}

	private void bindListeners() {
		titleLayout.setOnClickListener(new CloseClickListener(this));
		teamListView.setOnItemClickListener(new BelongTeamItemClickListener(
				this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the reference taken in onLoad.
		activity = null;
	}

	@Override
	public LoadingPage.ResultState onLoad() {
		activity = this;
		intent = getIntent();
		userId = intent.getStringExtra("userId");
		
		TeamsByUserProtocol protocol = null;
		try {
			protocol = new TeamsByUserProtocol(userId);
			// Fetched with Constant.CACHE_TIME_NO rather than a cache duration.
			this.teamListBean = (TeamListBean) protocol
					.getData(Constant.CACHE_TIME_NO);
		} catch (Exception e) {
			e.printStackTrace();
			return LoadingPage.ResultState.STATE_ERROR;
		}

		// Any non-null bean counts as success, even if its data list is null or empty.
		if (this.teamListBean != null) {
			teams = teamListBean.data;
			return LoadingPage.ResultState.STATE_SUCCESSED;
		}
		
		return LoadingPage.ResultState.STATE_EMPTY;
	}

}
