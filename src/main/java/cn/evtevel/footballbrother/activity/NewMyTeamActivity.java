/*
 * Lists the teams TeamGroupUtils returns in a pull-to-refresh list, with a title-bar action that
 * opens team creation. Unlike the loading-page flow of its base class, it builds its view directly
 * in onCreate and returns null from onCreateSuccessedView and onLoad. The list is read in onCreate
 * and again in onResume, each time behind a new NewMyTeamListAdapter. onCreate and each pull-down
 * submit a TeamSaveTask to the shared thread pool.
 */
package cn.evtevel.footballbrother.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.adapter.NewMyTeamListAdapter;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.im.utils.TeamGroupUtils;
import cn.evtevel.footballbrother.manager.ThreadPoolHolder;
import cn.evtevel.footballbrother.utils.LogUtils;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class NewMyTeamActivity extends BaseActivity implements OnClickListener,
		OnRefreshListener2<ListView> {

	/**
	 * Request code passed when starting team creation; the result only reaches the super
	 * implementation.
	 */
	private static final int REQUEST_CREATE_TEAM = 1;
	private static final int REQUEST_EDIT_TEAM = 2;
	private static final int REQUEST_SELECT_TEAM = 3;

	Activity activity;

	private View rootView;

	PullToRefreshListView teamListView;

	List<TeamGroup> teams;
	NewMyTeamListAdapter teamAdapter;

	public Handler handler = new TeamListHandler(this);

	@Override
	public void back(View view) {
		finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.viewStub_right_txt:
			LogUtils.v("创建球队");
			Intent intent = new Intent(this, NewCreateTeamActivity.class);
			// The "create" type is how NewCreateTeamActivity is started from here.
			intent.setType("create");
			startActivityForResult(intent, REQUEST_CREATE_TEAM);
			break;
		case R.id.rl_title_bar:
			LogUtils.v("返回");
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootView = ViewUtils.inflate(R.layout.layout_my_team);
		setContentView(rootView);
		activity = this;
		// Teams must be loaded before initAdapter, which wraps this list.
		teams = TeamGroupUtils.getTeamGroups(activity);
		initTitleBar();
		initAdapter();
		initPullToRefresh();
		bindItemClick();
		// Starts a background refresh as soon as the screen is built.
		refreshTeams();
	}

	@Override
	public View onCreateSuccessedView() {
		return null;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		activity = null;
	}

	@Override
	public LoadingPage.ResultState onLoad() {
		return null;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Stamps the pull header with the current date and time in abbreviated form before
		// refreshing.
		String label = DateUtils.formatDateTime(ViewUtils.getContext(),
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		teamListView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		refreshTeams();
	}

	/**
	 * Left empty because the list is set to pull-down refresh only.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> arg0) {
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so the list is re-read and a new adapter is set
		// each time the screen becomes visible, for example after returning from team creation.
		teams = TeamGroupUtils.getTeamGroups(activity);
		teamAdapter = new NewMyTeamListAdapter(teams, activity);
		teamListView.setAdapter(teamAdapter);
		teamAdapter.notifyDataSetChanged();
	}

	private void initTitleBar() {
		RelativeLayout title_bar = (RelativeLayout) rootView
				.findViewById(R.id.rl_title_bar);
		TextView title_txt = (TextView) rootView.findViewById(R.id.txt_title_bar_back);
		ImageButton rightBtn = (ImageButton) rootView
				.findViewById(R.id.viewStub_right_btn);
		TextView viewStub_right_txt = (TextView) rootView
				.findViewById(R.id.viewStub_right_txt);
		title_txt.setText("我的球队");
		rightBtn.setVisibility(View.GONE);
		viewStub_right_txt.setVisibility(View.VISIBLE);
		viewStub_right_txt.setText("创建球队");
		viewStub_right_txt.setOnClickListener(this);
		title_bar.setOnClickListener(this);
		teamListView = (PullToRefreshListView) rootView
				.findViewById(R.id.activity_my_team_list_listview);
	}

	private void initAdapter() {
		teamAdapter = new NewMyTeamListAdapter(teams, activity);
		teamListView.setAdapter(teamAdapter);
	}

	private void initPullToRefresh() {
		teamListView.setMode(Mode.PULL_DOWN_TO_REFRESH);
		teamListView.setOnRefreshListener(this);
		// Proxy for the header only (start true, end false), matching the pull-down-only mode.
		ILoadingLayout proxy = teamListView.getLoadingLayoutProxy(true, false);
		proxy.setPullLabel("下拉刷新");
		proxy.setRefreshingLabel("正在载入...");
		proxy.setReleaseLabel("释放立即刷新");
	}

	private void bindItemClick() {
		teamListView.setOnItemClickListener(new TeamItemClickListener(this));
	}

	void refreshTeams() {
		// Submits TeamSaveTask to the shared thread pool, so the work runs off the UI thread.
		ThreadPoolHolder.getThreadPool().execute(new TeamSaveTask(this));
	}
}
