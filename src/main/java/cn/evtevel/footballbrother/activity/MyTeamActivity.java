/*
 * Lists teams in a plain ListView. onLoad fetches a TeamListBean through TeamsByUserProtocol,
 * passing Constant.CACHE_TIME_NO, and reports success or error. onCreateSuccessedView inflates the
 * layout, finds its views, attaches a TeamListAdapter and wires the back row.
 */
package cn.evtevel.footballbrother.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevel.footballbrother.R;
import cn.evtevel.footballbrother.base.BaseActivity;
import cn.evtevel.footballbrother.bean.TeamListBean;
import cn.evtevel.footballbrother.protocol.TeamsByUserProtocol;
import cn.evtevel.footballbrother.utils.Constant;
import cn.evtevel.footballbrother.utils.ViewUtils;
import cn.evtevel.footballbrother.widget.LoadingPage.ResultState;

/**
 * 我的球队
 */
public class MyTeamActivity extends BaseActivity {

	private RelativeLayout backLayout;
	private TextView titleView;
	private ListView teamListView;
	private TeamListAdapter adapter;
	private View contentView;
	private TeamsByUserProtocol teamProtocol;
	TeamListBean teamList;

	/**
	 * 初始化视图控件
	 */
	private void initViews() {
		backLayout = (RelativeLayout) contentView.findViewById(R.id.back);
		titleView = (TextView) contentView.findViewById(R.id.title_tv);
		titleView.setText("我的球队");
		teamListView = (ListView) contentView.findViewById(R.id.listview_team);
		adapter = new TeamListAdapter(this);
		teamListView.setAdapter(adapter);
	}

	private void initData() {
	}

	/**
	 * 设置监听
	 */
	private void initListeners() {
		backLayout.setOnClickListener(new CloseActivityListener(this));
	}

	@Override
	public View onCreateSuccessedView() {
		contentView = ViewUtils.inflate(R.layout.activity_myteam);
		// contentView must be inflated first because every lookup goes through it. initViews must
		// also run before initListeners, which uses the backLayout it finds.
		initViews();
		initData();
		initListeners();
		return contentView;
	}

	@Override
	public ResultState onLoad() {
		// Any exception from building the protocol or fetching the data is printed and reported as
		// STATE_ERROR; otherwise teamList keeps the result and STATE_SUCCESSED is returned.
		try {
			teamProtocol = new TeamsByUserProtocol();
			teamList = (TeamListBean) teamProtocol.getData(Constant.CACHE_TIME_NO);
		} catch (Exception e) {
			e.printStackTrace();
			return ResultState.STATE_ERROR;
		}
		return ResultState.STATE_SUCCESSED;
	}

}
