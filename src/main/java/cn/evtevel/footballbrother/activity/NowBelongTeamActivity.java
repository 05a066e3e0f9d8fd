/*
 * Lists the team groups stored on the device in a ListView through TeamGroupAdapter. onCreate sets
 * the content view itself, reads the stored groups, binds the list and listeners, then submits
 * TeamListLoadRunnable to the shared thread pool. onResume rereads storage and installs a fresh
 * adapter, so the list reflects whatever was saved while the screen was away.
 */
package cn.evtevel.footballbrother.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.adapter.TeamGroupAdapter;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.im.domain.TeamGroup;
import cn.evtevel.footballbrother.im.utils.TeamGroupUtils;
import cn.evtevel.footballbrother.manager.ThreadPoolHolder;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

import com.google.gson.JsonSyntaxException;

import java.util.List;

public class NowBelongTeamActivity extends BaseActivity {
	private RelativeLayout backLayout;
	private TextView rightText;
	private TextView titleView;
	private ListView listView;
	private Intent intent;

	private View rootView;
	List<TeamGroup> teamGroups;
	TeamGroupAdapter teamAdapter;
	Activity activity;

	String userId;

	private void initViews() {
		backLayout = (RelativeLayout) rootView
				.findViewById(R.id.rl_backlayout_titlebar);
		rightText = (TextView) rootView.findViewById(R.id.tv_titlebar_left);
		rightText.setVisibility(View.INVISIBLE);
		titleView = (TextView) rootView.findViewById(R.id.tv_titlebar_content);
		titleView.setText("现效力球队");
		listView = (ListView) rootView.findViewById(R.id.lv_team_myteams);
	}

	private void initList() {
		intent = getIntent();
		userId = intent.getStringExtra("userId");
		// A Gson JsonSyntaxException while building the adapter is printed, and the list stays
		// without an adapter until onResume sets one.
		try {
			teamAdapter = new TeamGroupAdapter(teamGroups, activity);
			listView.setAdapter(teamAdapter);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
	}

	private void setListeners() {	
		backLayout.setOnClickListener(new TeamCloseClickListener(this));
		listView.setOnItemClickListener(new NowBelongTeamItemClickListener(this));
	}  

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootView =  ViewUtils.inflate(R.layout.team_fragment_myteams);   
		setContentView(rootView);
		activity = this;
		teamGroups = TeamGroupUtils.getTeamGroups(activity);
		initViews();
		initList();
		setListeners();
		loadTeams();
	}

	@Override
	public void onResume() {
		super.onResume();
		// This runs on every resume, including right after onCreate, so the first list is read
		// from storage and bound twice.
		teamGroups = TeamGroupUtils.getTeamGroups(activity);
		teamAdapter = new TeamGroupAdapter(teamGroups, activity);
		listView.setAdapter(teamAdapter);
		teamAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		activity = null;
	}

	@Override
	public View onCreateSuccessedView() {
		return null;
	}

	@Override
	public ResultState onLoad() {
		return null;
	}

	public Handler handler = new TeamListRefreshHandler(this);

	void loadTeams() {
		// TeamListLoadRunnable runs on a pool thread from ThreadPoolHolder, not on the UI thread.
		ThreadPoolHolder.getThreadPool().execute(new TeamListLoadRunnable(this));
	}
}
